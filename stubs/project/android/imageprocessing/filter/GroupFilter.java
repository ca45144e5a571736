// Stand-in for the GPU image-processing library: a group hands its input to its initial filters and
// the output of its terminal filters to its targets. See README.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class GroupFilter extends BasicFilter {
    private final List<BasicFilter> initialFilters = new ArrayList<>();
    private final List<BasicFilter> terminalFilters = new ArrayList<>();
    private final List<BasicFilter> filters = new ArrayList<>();

    protected void registerInitialFilter(BasicFilter filter) {
        initialFilters.add(filter);
        filters.add(filter);
    }

    protected void registerFilter(BasicFilter filter) {
        filters.add(filter);
    }

    protected void registerTerminalFilter(BasicFilter filter) {
        terminalFilters.add(filter);
        filters.add(filter);
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (terminalFilters.contains(source)) {
            frame = source.getFrame();
            passFrame(texture, newData);
        } else {
            for (BasicFilter filter : initialFilters) {
                filter.newTextureReady(texture, source, newData);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        for (BasicFilter filter : filters) {
            filter.destroy();
        }
    }
}
