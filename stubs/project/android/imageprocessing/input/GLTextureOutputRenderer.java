// Stand-in for the GPU image-processing library: a renderer whose output frame is a Bitmap; see README.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.output.GLTextureInputRenderer;

public abstract class GLTextureOutputRenderer {
    protected Bitmap frame;
    protected int curRotation;
    private final List<GLTextureInputRenderer> targets = new ArrayList<>();

    public void addTarget(GLTextureInputRenderer target) {
        targets.add(target);
    }

    public void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    public int getWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    public int getHeight() {
        return frame == null ? 0 : frame.getHeight();
    }

    public Bitmap getFrame() {
        return frame;
    }

    public void rotateCounterClockwise90Degrees(int numOfTimes) {
        curRotation += numOfTimes;
    }

    /** Called by the pipeline on its root renderers. */
    public void drawFrame() {
        if (frame != null) {
            // This stub passes texture 0 and leaves the Bitmap in frame as the output. The library
            // passes the texture it rendered into.
            passFrame(0, true);
        }
    }

    protected void passFrame(int texture, boolean newData) {
        for (GLTextureInputRenderer target : new ArrayList<>(targets)) {
            target.newTextureReady(texture, this, newData);
        }
    }
}
