package com.example.darshan.cartoonphotoeditor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void startsWithLivelyEffectAndFilledMenu() {
        CameraActivity activity = Robolectric.setupActivity(CameraActivity.class);
        assertEquals(20, activity.effect_layout.getChildCount());
        assertEquals("lively", activity.currentEffect.getName());
        assertEquals(480, activity.currentEffect.getFilter().getWidth());
    }
}
