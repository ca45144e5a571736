/*
 * Extends the library's camera input to keep a listener told about size. After each resume it
 * passes the camera's preview size, and after a camera switch it calls onResolutionChanged only
 * when the output's width or height has changed.
 */
package input;

import android.hardware.Camera;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.input.CameraPreviewInput;

// Camera input that tells its listener the preview size and when switching cameras changes it.
public class VideoPreviewInput extends CameraPreviewInput {

    private final ResolutionChangedListener listener;

    public VideoPreviewInput(FastImageProcessingView view, ResolutionChangedListener listener) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the camera field after super.onResume has run. The listener is called without a
        // null check, so one must be passed to the constructor.
        listener.setViewSize(camera.getParameters().getPreviewSize());
    }

    @Override
    public void switchCamera(boolean front) {
        // The size is read before the switch so it can be compared with the size after it.
        int width = getWidth();
        int height = getHeight();
        super.switchCamera(front);
        if (width != getWidth() || height != getHeight()) {
            listener.onResolutionChanged();
        }
    }

    public interface ResolutionChangedListener {
        void onResolutionChanged();

        void setViewSize(Camera.Size previewSize);
    }
}
