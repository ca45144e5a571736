/*
 * Checks that a video screen picks up an effect and its settings. It opens the screen on a content
 * URI whose single frame, 64x36, comes from Robolectric's metadata retriever, then picks the ink
 * effect and changes one of its seek bars.
 */
package com.example.darshan.cartoonphotoeditor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import effects.MyEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void playsTheVideoThroughTheChosenEffectAndItsSeekBars() {
        Uri uri = Uri.parse("content://media/external/video/media/8");
        // Registers the frame for this URI at time 0; the URI only has to match the one in the
        // intent.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), uri, 0,
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("uri", uri.toString());
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        // Phone.INK is 6, the child index of the ink effect.
        activity.effect_layout.getChildAt(Phone.INK).performClick();
        assertEquals("ink", activity.currentEffect.getName());
        // 64 is the registered frame's width, so the filter is sized from the video.
        assertEquals(64, activity.currentEffect.getFilter().getWidth());

        activity.findViewById(R.id.settings).performClick();
        assertEquals(View.VISIBLE, activity.settings_layout.getVisibility());
        ((SeekBar) activity.settings_layout.getChildAt(1).findViewById(R.id.seekbar)).setProgress(7);
        // Progress 7 reading back as brightness 7 shows bar 1 feeds brightness without scaling.
        assertEquals(7, activity.currentEffect.getFilter().getParameter(MyEffect.BRIGHTNESS), 0.001);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.settings_layout.getVisibility());
    }
}
