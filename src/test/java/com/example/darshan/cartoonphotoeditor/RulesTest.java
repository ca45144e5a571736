/*
 * Drives the editor, camera screen, rate prompt and file-name helpers under Robolectric through
 * their own views and calls, with Phone supplying the photo and accelerometer. Assertions read app
 * fields such as settings_layout, currentEffect and exifOrientation directly, alongside
 * Robolectric shadows.
 */
package com.example.darshan.cartoonphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.aus.cartoon.R;

import effects.MyEffect;
import filters.GenericSketchFilter;
import filters.TestCartoonFilter;

import java.io.File;

import project.android.imageprocessing.filter.BasicFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The rules the screens rest on: the effects' settings, the rate prompt, the gallery folder's names, the screens' orientation listeners.
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * setup() runs create, start and resume; Phone.photo() writes its JPEG into the gallery
     * folder, so that folder must exist.
     */
    private ImageviewActivity openEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class).putExtra("path", Phone.photo());
        return Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
    }

    @Test
    public void everyEffectsSeekBarsShowTheirSettingBack() throws Exception {
        ImageviewActivity activity = openEditor();
        View settings = activity.findViewById(R.id.settings);
        LinearLayout bars = activity.settings_layout;
        // Starts at 1 because child 0 is the none effect (Phone.NONE), which has no settings.
        for (int effect = 1; effect < activity.effect_layout.getChildCount(); effect++) {
            activity.effect_layout.getChildAt(effect).performClick();
            settings.performClick();
            for (int i = 0; i < bars.getChildCount(); i++) {
                SeekBar bar = bars.getChildAt(i).findViewById(R.id.seekbar);
                if (bar != null) {
                    // Bar i gets i + 3 (bar 0 gets 3, bar 2 gets 5), so bars that swapped or
                    // shared a setting would fail; rows without a seek bar are skipped.
                    bar.setProgress(i + 3);
                }
            }
            // The check reads the bars after the panel is closed and reopened, not straight after
            // setting them.
            settings.performClick();
            settings.performClick();
            for (int i = 0; i < bars.getChildCount(); i++) {
                SeekBar bar = bars.getChildAt(i).findViewById(R.id.seekbar);
                if (bar != null) {
                    assertEquals(activity.currentEffect.getName() + " bar " + i, i + 3, bar.getProgress());
                }
            }
            settings.performClick();
        }
    }

    @Test
    public void sketchFiltersWithoutAColourBlendStillTakeASaturation() {
        Context context = RuntimeEnvironment.getApplication();
        for (BasicFilter filter : new BasicFilter[]{new TestCartoonFilter(context),
                new GenericSketchFilter(context, R.drawable.sketch1, 2, MyEffect.NORMAL, true)}) {
            // Each filter must give back the saturation of 5; the 0.001 delta only absorbs float
            // rounding.
            filter.setParameter(MyEffect.SATURATION, 5);
            assertEquals(5, filter.getParameter(MyEffect.SATURATION), 0.001);
        }
    }

    @Test
    public void closedScreensNoLongerFollowThePhone() throws Exception {
        // Added before either screen is built so each can register a listener on it.
        Phone.addAccelerometer();
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class).setup();
        ActivityController<ImageviewActivity> editor = Robolectric.buildActivity(ImageviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class).putExtra("path", Phone.photo())).setup();
        camera.pause().stop().destroy();
        editor.pause().stop().destroy();
        // One quarter turn sends x = -9.8, y = 0 to any listener still registered; the asserted 0
        // and 1 show the turn reached neither destroyed screen.
        Phone.turnTo(1);
        assertEquals(0, camera.get().exifOrientation);
        assertEquals(1, editor.get().exifOrientation);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void theNoneEffectHasNoSettings() throws Exception {
        ImageviewActivity activity = openEditor();
        // No effect has been picked, so the editor is on the none effect and the panel must stay
        // hidden and empty.
        activity.findViewById(R.id.settings).performClick();
        assertEquals(View.GONE, activity.settings_layout.getVisibility());
        assertEquals(0, activity.settings_layout.getChildCount());
    }

    @Test
    public void ratePromptWaitsForThreeLaunchesAndADayThenNeverAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.aus.cartoon", 0);
        // Three launches, but the first-launch date is now, so no prompt yet.
        for (int launch = 0; launch < 3; launch++) {
            AppRater.app_launched(context);
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Moves the first launch back 86400000 ms, one day; commit() writes synchronously, so the
        // next launch sees it.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 86400000L).commit();
        AppRater.app_launched(context);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        // A fifth launch shows nothing and leaves launch_count at 4, so launches stop counting
        // once dontshowagain is set.
        AppRater.app_launched(context);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(4, prefs.getLong("launch_count", 0));
    }

    @Test
    public void fileNamesNeedTheGalleryFolder() {
        // delete() succeeds only on an existing, empty folder.
        assertTrue(FileUtils.GALLERY_FOLDER.delete());
        assertNull(FileUtils.getNextFileName());
        assertNull(FileUtils.getNextVideoFile());
        FileUtils.createFolders();
        File photo = new File(FileUtils.getNextFileName());
        assertEquals(FileUtils.GALLERY_FOLDER, photo.getParentFile());
        assertTrue(photo.getName().matches("cartoon\\d+\\.jpg"));
        assertTrue(new File(FileUtils.getNextVideoFile()).getName().matches("sketch\\d+\\.mp4"));
    }
}
