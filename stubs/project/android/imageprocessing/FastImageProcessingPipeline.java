// Stand-in for the GPU image-processing library (no GL context is made, no shader runs); see README.
package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class FastImageProcessingPipeline {
    private final List<GLTextureOutputRenderer> rootRenderers = new ArrayList<>();
    private boolean rendering;

    public void addRootRenderer(GLTextureOutputRenderer renderer) {
        rootRenderers.add(renderer);
    }

    public void startRendering() {
        rendering = true;
        onDrawFrame();
    }

    public void pauseRendering() {
        rendering = false;
    }

    public void addFilterToDestroy(BasicFilter filter) {
        filter.destroy();
    }

    /** One frame: every root renderer hands its frame down its targets. */
    public void onDrawFrame() {
        if (!rendering) {
            return;
        }
        for (GLTextureOutputRenderer renderer : rootRenderers) {
            renderer.drawFrame();
        }
    }
}
