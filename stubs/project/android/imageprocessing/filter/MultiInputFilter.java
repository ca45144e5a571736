// Stand-in for the GPU image-processing library: draws once every registered location has delivered,
// handing on the frame of location 0. See README.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public abstract class MultiInputFilter extends BasicFilter {
    protected List<GLTextureOutputRenderer> filterLocations = new ArrayList<>();
    private final Set<GLTextureOutputRenderer> delivered = new HashSet<>();

    /**
     * numOfInputs is ignored; the real filter sizes its texture slots by it.
     */
    public MultiInputFilter(int numOfInputs) {
    }

    public void registerFilterLocation(GLTextureOutputRenderer filter, int location) {
        filterLocations.add(location, filter);
    }

    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
        delivered.clear();
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (!filterLocations.contains(source)) {
            return;
        }
        delivered.add(source);
        if (delivered.size() == filterLocations.size()) {
            delivered.clear();
            frame = filterLocations.get(0).getFrame();
            onDrawFrame(texture, newData);
        }
    }
}
