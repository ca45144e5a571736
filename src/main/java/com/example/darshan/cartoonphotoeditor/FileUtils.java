/*
 * Builds a picture folder on external storage and hands out timestamped image and video paths
 * inside it. createFolders must run first, because it sets the shared static GALLERY_FOLDER. Both
 * path getters return null until that folder is set and exists on disk.
 */
package com.example.darshan.cartoonphotoeditor;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    private static final String FOLDER_NAME = "Cartoon_Photo_editor";
    public static File GALLERY_FOLDER;

    public static void createFolders() {
        File baseMediaPath;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseMediaPath = Environment.getExternalStorageDirectory();
        } else {
            baseMediaPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        // Falls back to the storage root when the public pictures directory cannot be resolved.
        if (baseMediaPath == null) {
            baseMediaPath = Environment.getExternalStorageDirectory();
        }

        GALLERY_FOLDER = new File(baseMediaPath, FOLDER_NAME);

        if (GALLERY_FOLDER.exists()) {
            GALLERY_FOLDER.list();
            System.out.println();
        } else {
            // The result of mkdirs is ignored, so if creation fails, the exists checks in the
            // getters are what turn that into a null path.
            GALLERY_FOLDER.mkdirs();
        } System.out.println();

    }


    private boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getNextFileName() {
        if (GALLERY_FOLDER != null && GALLERY_FOLDER.exists()) {
            // Names use the millisecond clock, so two calls within the same millisecond return the
            // same path.
            File image = new File(GALLERY_FOLDER, "cartoon" + System.currentTimeMillis() + ".jpg");
            return image.getAbsolutePath();
        } else {
            return null;
        }
    }

    public static String getNextVideoFile() {
        if (GALLERY_FOLDER != null && GALLERY_FOLDER.exists()) {
            File video = new File(GALLERY_FOLDER, "sketch" + System.currentTimeMillis() + ".mp4");
            return video.getAbsolutePath();
        } else {
            return null;
        }
    }
}
