/*
 * Robolectric tests that drive CameraActivity through its buttons, keys, back press, lifecycle and
 * activity results. They check its fields, toasts, started intents, opened camera ids and the
 * files it writes. Each test builds its own activity through start(), after setUp has called the
 * Phone helper's sound and accelerometer setup. The static roundOrientation is also checked
 * directly.
 */
package com.example.darshan.cartoonphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void setUp() {
        Phone.playSounds();
        Phone.addAccelerometer();
    }

    /**
     * setup() runs the activity through create, start and resume; the controller is kept so a test
     * can pause and resume it later.
     */
    private CameraActivity start() {
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        return activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * After a finished capture the player must be started, and the share and view buttons shown.
     */
    private void assertSoundPlayed() {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mp).getState());
        assertEquals(View.VISIBLE, activity.shareBtn.getVisibility());
        assertEquals(View.VISIBLE, activity.viewBtn.getVisibility());
    }

    @Test
    public void startsWithLivelyEffectAndFilledMenu() {
        start();
        // 20 is the number of effects AllEffectHolder adds, so changing that list means changing
        // this count. The camera opens on "lively", not on the first menu item.
        assertEquals(20, activity.effect_layout.getChildCount());
        assertEquals("lively", activity.currentEffect.getName());
        assertEquals(480, activity.currentEffect.getFilter().getWidth());
    }

    @Test
    public void ratePromptFromTheThirdLaunchAfterADay() {
        // A stored count of 2 and a first launch two days back (86400000 ms per day) make this
        // start the third launch after more than a day, which should show the rate dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.aus.cartoon", 0).edit()
                .putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 86400000L).commit();
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With activity checking on, an intent that no app handles fails as on a device, so the
        // store and feedback buttons fall back to their toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The dialog's content holds a view group whose children at index 1 and 2 are the store
        // and feedback buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(1).performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        buttons.getChildAt(2).performClick();
        assertEquals("No app found to send feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAnEffectRunsThePreviewThroughItsNewFilter() {
        start();
        // Phone.INK is the ink row's position in the effect menu.
        activity.effect_layout.getChildAt(Phone.INK).performClick();
        assertEquals("ink", activity.currentEffect.getName());
        assertEquals(640, activity.currentEffect.getFilter().getHeight());
    }

    @Test
    public void adjustmentsShowAndHideTheEffectsSeekBars() {
        start();
        click(R.id.adjustments);
        assertEquals(View.VISIBLE, activity.effect_settings.getVisibility());
        // The lively effect is expected to add three seek bars.
        assertEquals(3, activity.effect_settings.getChildCount());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.effect_settings.getVisibility());
        assertEquals(View.VISIBLE, activity.effect_layout.getVisibility());
        click(R.id.adjustments);
        // A second press of adjustments hides the panel again.
        click(R.id.adjustments);
        assertEquals(View.GONE, activity.effect_settings.getVisibility());
    }

    @Test
    public void volumeKeySnapsAJpegIntoTheGallery() {
        start();
        // A volume-up key press acts as the shutter.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        File photo = new File(activity.lastMedia);
        assertEquals(FileUtils.GALLERY_FOLDER, photo.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        // The saved JPEG is 480×640, the same size as the preview filter.
        assertEquals(480, saved.getWidth());
        assertEquals(640, saved.getHeight());
        assertEquals("Saved to media Gallery, file:" + photo, ShadowToast.getTextOfLatestToast());
        assertSoundPlayed();
    }

    @Test
    public void turnSwitchesBetweenBackAndFrontCamera() {
        start();
        // Each press of turn opens the other camera: id 1, then id 0 again.
        click(R.id.turn);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(R.id.turn);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void videoButtonRecordsUntilPressedAgain() {
        start();
        click(R.id.video);
        assertEquals("Recording ... press again to stop", ShadowToast.getTextOfLatestToast());
        click(R.id.video);
        File video = new File(activity.lastMedia);
        assertTrue(video.exists());
        assertEquals(FileUtils.GALLERY_FOLDER, video.getParentFile());
        assertEquals("Saved video, file:" + video, ShadowToast.getTextOfLatestToast());
        assertSoundPlayed();
        // Recording is restarted twice to check that both a pause and resume, and a back press,
        // stop it.
        click(R.id.video);
        controller.pause().resume();
        assertFalse(activity.recording);
        click(R.id.video);
        activity.onBackPressed();
        assertFalse(activity.recording);
    }

    @Test
    public void viewAndShareTheLastPhoto() {
        start();
        // A photo is taken first so view and share have a lastMedia to point at.
        click(R.id.snap);
        click(R.id.viewit);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.aus.cartoon.fileprovider", view.getData().getAuthority());
        assertEquals("image/*", view.getType());
        click(R.id.share);
        // Share wraps ACTION_SEND in a chooser, so the real send intent is read from EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.aus.cartoon.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(activity.lastMedia));
    }

    @Test
    public void deviceOrientationSetsThePhotosExifOrientation() throws Exception {
        start();
        // Turning the phone a quarter turn must record EXIF ROTATE_90 in the next photo.
        Phone.turnTo(1);
        click(R.id.snap);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
                new ExifInterface(activity.lastMedia).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void orientationRoundsToQuartersAndMapsToExifCodes() {
        // Rounds to the nearest quarter: 44 goes down to 0, 45 goes up to 90, and 350 wraps to 0.
        assertEquals(0, CameraActivity.roundOrientation(44));
        assertEquals(90, CameraActivity.roundOrientation(45));
        assertEquals(0, CameraActivity.roundOrientation(350));
        start();
        Phone.turnTo(2);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_180, activity.exifOrientation);
        Phone.turnTo(3);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270, activity.exifOrientation);
        Phone.turnTo(0);
        assertEquals(ExifInterface.ORIENTATION_NORMAL, activity.exifOrientation);
    }

    @Test
    public void aSecondCameraScreenStartsWithItsButtonsTurnedAsThePhoneIs() throws Exception {
        start();
        Phone.turnTo(1);
        // A second camera screen opened while the phone is turned must start with its buttons'
        // target angle already at 90.
        start();
        // mTargetDegree is private and has no getter, so it is read by reflection.
        Field degree = RotateImageView.class.getDeclaredField("mTargetDegree");
        degree.setAccessible(true);
        assertEquals(90, degree.getInt(activity.saveBtn));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPreviewOfAnotherRatioThanTheScreenKeepsItsOwn() {
        start();
        assertEquals(360, activity.findViewById(R.id.preview).getLayoutParams().width);
        assertEquals(480, activity.findViewById(R.id.preview).getLayoutParams().height);
    }

    @Test
    public void galleryPickOpensThePhotoEditorOrTheVideoScreen() {
        start();
        click(R.id.gallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A picked image whose media store lookup yields null, and then one that yields an empty
        // path, must each raise a toast, two in all.
        Phone.mediaStore(null);
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
        Phone.picked = "";
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(2, ShadowToast.shownToastCount());

        // A real path must open the photo editor with that path and the orientation, 90 here,
        // passed along.
        Phone.picked = "/sdcard/DCIM/picked.jpg";
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageviewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.jpg", editor.getStringExtra("path"));
        assertEquals(90, editor.getIntExtra("orientation", 0));

        // A video URI goes to VideoActivity, with the URI string in the "uri" extra.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/8")));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("content://media/external/video/media/8", video.getStringExtra("uri"));
    }
}
