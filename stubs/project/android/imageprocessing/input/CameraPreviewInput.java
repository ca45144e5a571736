// Stand-in for the GPU image-processing library: the camera (a device) as input; its frame is a
// blank preview frame of the camera's preview size. See README.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.MotionEvent;

import project.android.imageprocessing.FastImageProcessingView;

public class CameraPreviewInput extends GLTextureOutputRenderer {
    protected Camera camera;
    private boolean front;

    public CameraPreviewInput(FastImageProcessingView view) {
    }

    public void onResume() {
        camera = Camera.open(front ? 1 : 0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        boolean turned = curRotation % 2 != 0;
        frame = Bitmap.createBitmap(turned ? size.height : size.width, turned ? size.width : size.height,
                Bitmap.Config.ARGB_8888);
    }

    public void onPause() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        frame = null;
    }

    public void switchCamera(boolean front) {
        this.front = front;
        onPause();
        onResume();
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (camera != null && event.getAction() == MotionEvent.ACTION_UP) {
            camera.autoFocus(null);
        }
        return true;
    }
}
