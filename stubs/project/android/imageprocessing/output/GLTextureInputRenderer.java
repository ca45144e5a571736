// Stand-in for the GPU image-processing library: whatever takes a renderer's frame; see README.
package project.android.imageprocessing.output;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public interface GLTextureInputRenderer {
    void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData);
}
