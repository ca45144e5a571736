/*
 * Turns the rotation constant of the activity's default display into degrees for the caller: 0,
 * 90, 180 or 270.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Activity;
import android.view.Surface;

public class Util {

    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // ROTATION_0 and any other value end up here and give 0.
            default:
                return 0;
        }
    }
}
