// Stand-in for the GPU image-processing library: a Bitmap as the pipeline's input; see README.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

public class ImageResourceInput extends GLTextureOutputRenderer {
    public ImageResourceInput(FastImageProcessingView view, Bitmap bitmap) {
        setImage(bitmap);
    }

    public void setImage(Bitmap bitmap) {
        frame = bitmap;
    }
}
