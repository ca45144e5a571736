// Stand-in for the GPU image-processing library: hands each frame to its callback. See README.
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BitmapOutput implements GLTextureInputRenderer {
    private final BitmapOutputCallback callback;

    public BitmapOutput(BitmapOutputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        // This stub passes the source's frame object itself; the library reads the rendered
        // texture back into a new bitmap.
        callback.bitmapCreated(source.getFrame());
    }

    public interface BitmapOutputCallback {
        void bitmapCreated(Bitmap bitmap);
    }
}
