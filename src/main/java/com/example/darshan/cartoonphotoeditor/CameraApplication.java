/*
 * Creates the app's folders when the process starts, then shares one device orientation sensor
 * among any number of registered listeners. The first registration creates the sensor listener and
 * enables it if the device can detect orientation. Each reading is stored and passed to every
 * registered listener. Removing the last listener disables the sensor listener and drops it, so
 * the next registration builds a fresh one.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Application;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

public class CameraApplication extends Application {

    public interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    /**
     * Kept in registration order and not checked for duplicates, so a listener added twice is
     * called twice per reading, and one remove takes out only one copy.
     */
    private final List<OrientationChangeListener> mListeners = new ArrayList<>();
    /**
     * Holds ORIENTATION_UNKNOWN until the first reading arrives, and keeps the last reading after
     * every listener has left.
     */
    private int mLastKnownOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    private OrientationEventListener mOrientationEventListener;

    @Override
    public void onCreate() {
        super.onCreate();
        FileUtils.createFolders();
    }

    public void registerOrientationChangeListener(OrientationChangeListener listener) {
        mListeners.add(listener);
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                    mLastKnownOrientation = orientation;
                    for (OrientationChangeListener registered : mListeners) {
                        registered.onOrientationChanged(orientation);
                    }
                }
            };
            // On a device that cannot detect orientation the listener is created but never
            // enabled, so no readings arrive. Because the field is no longer null, later
            // registrations do not try again.
            if (mOrientationEventListener.canDetectOrientation()) {
                mOrientationEventListener.enable();
            }
        }
    }

    public void unregisterOrientationChangeListener(OrientationChangeListener listener) {
        // remove returns false for a listener that was never added, so an unknown listener cannot
        // switch the sensor off; disabling happens only when this call empties the list.
        if (mListeners.remove(listener) && mListeners.isEmpty()) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }

    public int getLastKnownOrientation() {
        return mLastKnownOrientation;
    }
}
