package com.example.darshan.cartoonphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

// What the tests give the app as the phone: a photo, the sounds, its turns, and the media store's answers.
public class Phone {
    /**
     * Child indexes in effect_layout: VideoActivityTest clicks child INK and expects the effect
     * named "ink".
     */
    static final int NONE = 0, INK = 6, TINT = 14;

    static void playSounds() {
        // Every source gets empty media info, so the app's players can be given any data source;
        // Robolectric fails a source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static Sensor accelerometer;

    /** Gives the phone an accelerometer; the application listens to it once a screen registers. */
    static void addAccelerometer() {
        // Must run before turnTo, which sends its events from this sensor.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors()).addSensor(accelerometer);
    }

    /** Holds the phone turned clockwise by a quarter turn or two or three, or upright (0). */
    static void turnTo(int quarters) {
        // Earth's gravity on the axis pointing down: turnTo(1) sends {-9.8, 0, 0}, turnTo(0) sends
        // {0, 9.8, 0}, and any value outside 0..3 sends all zeros.
        float x = quarters == 1 ? -9.8f : quarters == 3 ? 9.8f : 0;
        float y = quarters == 2 ? -9.8f : quarters == 0 ? 9.8f : 0;
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, 0}).setTimestamp(1).build());
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** A 40x30 JPEG in the gallery folder. */
    static String photo() throws IOException {
        // The gallery folder must already exist; each call overwrites the same photo.jpg.
        File file = new File(FileUtils.GALLERY_FOLDER, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    static String picked;

    /** The media store, answering every query with the picked photo, or with no cursor. */
    static void mediaStore(String path) {
        // null makes every query return no cursor, "" an empty cursor, and any other path one row
        // with orientation 90.
        picked = path;
        // Registered under the authority "media", which MediaStore content URIs use, so the app's
        // media store queries come here.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
    }

    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (picked == null) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            if (!picked.isEmpty()) {
                cursor.addRow(new Object[]{picked, 90});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
