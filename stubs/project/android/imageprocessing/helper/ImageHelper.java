// Stand-in for the GPU image-processing library: decodes and turns photos for real; no GL texture is
// made. See README.
package project.android.imageprocessing.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLES20;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageHelper {
    public static Bitmap getCorrectlyOrientedImage(Context context, String path, int orientation) throws IOException {
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        if (orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int bitmapToTexture(Bitmap bitmap) {
        int[] texture = new int[1];
        // This stub only generates a texture name and never uploads the bitmap, unlike the
        // library, which loads the bitmap's pixels into the texture.
        GLES20.glGenTextures(1, texture, 0);
        return texture[0];
    }
}
