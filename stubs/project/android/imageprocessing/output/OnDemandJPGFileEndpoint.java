// Stand-in for the GPU image-processing library: writes the last frame as a JPEG with an EXIF
// orientation. See README.
package project.android.imageprocessing.output;

import android.content.Context;
import android.media.ExifInterface;

import java.io.IOException;

public class OnDemandJPGFileEndpoint extends JPGFileEndpoint {
    public OnDemandJPGFileEndpoint(Context context) {
        super(context, false, null, true);
    }

    public void save2media(String file, int exifOrientation, boolean storeToMedia) {
        if (storeToMedia) {
            save2media(file);
        } else {
            write(file);
        }
        try {
            ExifInterface exif = new ExifInterface(file);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(exifOrientation));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
