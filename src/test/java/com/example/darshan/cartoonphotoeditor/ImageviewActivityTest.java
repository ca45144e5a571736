/*
 * Robolectric tests for ImageviewActivity, opened on a path and an orientation in the intent
 * extras. They choose effects, press its buttons and feed it activity results. They check the
 * shown bitmap's size, the EXIF orientation it keeps, toasts, started intents and saved files. The
 * photo from Phone.photo() is 40 wide and 30 tall, so a quarter turn shows up as a width of 30.
 */
package com.example.darshan.cartoonphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import effects.MyEffect;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageviewActivityTest {
    private ImageviewActivity activity;

    /**
     * The extras "path" and "orientation" are the same ones the camera screen sends after a
     * gallery pick.
     */
    private ImageviewActivity open(String path, int orientation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class)
                .putExtra("path", path).putExtra("orientation", orientation);
        return activity = Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void choose(int effect) {
        activity.effect_layout.getChildAt(effect).performClick();
    }

    /**
     * Assumes the image view holds a FastBitmapDrawable; any other drawable makes the cast fail.
     */
    private Bitmap shown() {
        return ((FastBitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void opensThePhotoTurnedByItsOrientation() throws Exception {
        // Orientation 90 shows the 40×30 photo turned, 30 wide and 40 tall.
        open(Phone.photo(), 90);
        assertEquals(30, shown().getWidth());
        assertEquals(40, shown().getHeight());
        assertEquals(20, activity.effect_layout.getChildCount());
        // Animated setDegree calls leave the shown bitmap 30 wide, while an instant turn to 270
        // shows it 40 wide.
        activity.imageView.setDegree(90);
        activity.imageView.setDegree(180);
        assertEquals(30, shown().getWidth());
        activity.imageView.setDegreeInstant(270);
        assertEquals(40, shown().getWidth());
    }

    @Test
    public void anUnreadablePhotoClosesTheEditor() {
        // A missing file must give a toast and close the editor.
        open("/no/such/photo.jpg", 0);
        assertEquals("Problem loading image", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingAnEffectBringsTheFilteredPictureBack() throws Exception {
        open(Phone.photo(), 0);
        Drawable before = activity.imageView.getDrawable();
        choose(Phone.INK);
        // Choosing an effect must put a new drawable in the view, still at the photo's unturned
        // width.
        assertNotSame(before, activity.imageView.getDrawable());
        assertEquals(40, shown().getWidth());
    }

    @Test
    public void settingsSeekBarsAndColourBarChangeTheFilterAndRerender() throws Exception {
        open(Phone.photo(), 0);
        choose(Phone.TINT);
        click(R.id.settings);
        assertEquals(View.VISIBLE, activity.settings_layout.getVisibility());
        assertEquals(3, activity.settings_layout.getChildCount());
        Drawable before = activity.imageView.getDrawable();
        ((SeekBar) activity.settings_layout.getChildAt(0).findViewById(R.id.seekbar)).setProgress(9);
        assertEquals(9, activity.currentEffect.getFilter().getParameter(MyEffect.CONTRAST), 0.001);
        Drawable afterContrast = activity.imageView.getDrawable();
        assertNotSame(before, afterContrast);
        // A touch at (5, 5) on the third settings view, the colour bar, must also redraw.
        activity.settings_layout.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotSame(afterContrast, activity.imageView.getDrawable());
    }

    @Test
    public void rotateFeedsThePictureTurned() throws Exception {
        open(Phone.photo(), 0);
        // The first press records ROTATE_270 and shows the picture 30 wide; the second returns to
        // NORMAL and 40 wide.
        click(R.id.rotate);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270, activity.exifOrientation);
        assertEquals(30, shown().getWidth());
        click(R.id.rotate);
        assertEquals(ExifInterface.ORIENTATION_NORMAL, activity.exifOrientation);
        assertEquals(40, shown().getWidth());
    }

    @Test
    public void saveWritesTheFilteredJpegWithItsOrientation() throws Exception {
        open(Phone.photo(), 0);
        click(R.id.save);
        // Saving before an effect is chosen shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        choose(Phone.INK);
        click(R.id.rotate);
        click(R.id.save);
        // The toast reads "Saved to file:" followed by the path, which is cut out here.
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved to file:".length());
        assertEquals(FileUtils.GALLERY_FOLDER, new File(saved).getParentFile());
        assertEquals(30, BitmapFactory.decodeFile(saved).getWidth());
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270,
                new ExifInterface(saved).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void turningThePhoneTurnsThePictureAndTheSavedOrientation() throws Exception {
        // This class has no setUp, so the accelerometer is added here for the phone-turn test.
        Phone.addAccelerometer();
        open(Phone.photo(), 0);
        choose(Phone.INK);
        Phone.turnTo(1);
        assertEquals(30, shown().getWidth());
        click(R.id.save);
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved to file:".length());
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
                new ExifInterface(saved).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void shareSendsTheOriginalOrTheFilteredPicture() throws Exception {
        String photo = Phone.photo();
        open(photo, 0);
        // Without an effect the share points at the original file.
        click(R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getData().getPath().endsWith(photo));
        choose(Phone.INK);
        click(R.id.share);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // After an effect the share goes through the file provider to a newly written 40-wide file
        // at filePath.
        assertEquals("com.aus.cartoon.fileprovider", send.getData().getAuthority());
        assertTrue(send.getData().getPath().endsWith(activity.filePath));
        assertEquals(40, BitmapFactory.decodeFile(activity.filePath).getWidth());
    }

    @Test
    public void galleryReopensTheEditorOnThePickedPhoto() throws Exception {
        open(Phone.photo(), 0);
        click(R.id.gallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The editor asks the gallery with request code 100; the camera screen uses 1.
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Phone.mediaStore("/sdcard/DCIM/picked.jpg");
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageviewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.jpg", editor.getStringExtra("path"));
        assertEquals(90, editor.getIntExtra("orientation", 0));
        // An empty path from the media store must toast instead of reopening the editor.
        Phone.picked = "";
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEditorStartsWithItsAdBanner() throws Exception {
        open(Phone.photo(), 0);
        // The editor must have its ad banner and keep running after start.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertFalse(activity.isFinishing());
    }
}
