// Stand-in for the GPU image-processing library: writes the last frame as a JPEG. See README.
package project.android.imageprocessing.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.FileOutputStream;
import java.io.IOException;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Keeps the latest frame it is handed and, on request, writes it as a quality-95 JPEG, skipping
 * the write if no frame arrived.
 */
public class JPGFileEndpoint implements GLTextureInputRenderer {
    private final Context context;
    private final String filePath;
    private Bitmap lastFrame;

    public JPGFileEndpoint(Context context, boolean increment, String filePath, boolean storeToMedia) {
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        lastFrame = source.getFrame();
    }

    public void saveTmp() {
        write(filePath);
    }

    public void save2media(String path) {
        write(path);
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    protected void write(String path) {
        if (lastFrame == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            lastFrame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
