// Stand-in for the GPU image-processing library: the screen; nothing is drawn and the video encoder
// (a device stand-in) is handed no frames. See README.
package project.android.imageprocessing.output;

import com.serenegiant.encoder.MediaVideoEncoder;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class ScreenEndpoint implements GLTextureInputRenderer {
    public ScreenEndpoint(FastImageProcessingPipeline pipeline) {
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
    }

    public void startRecording(MediaVideoEncoder encoder) {
    }

    public void stopRecording() {
    }
}
