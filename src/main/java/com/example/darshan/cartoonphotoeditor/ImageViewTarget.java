/*
 * Shows the pipeline's output and rotates the shown image in place. bitmapCreated may run on any
 * thread, so it posts the new bitmap to the UI thread through the owning activity. setDegree and
 * setDegreeInstant both normalize the requested angle, find the shortest signed turn from the
 * current angle, and bake that turn into a new rotated bitmap. The degree and time fields hold the
 * last target, so a repeated angle does nothing.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import project.android.imageprocessing.output.BitmapOutput;

// Zoomable image view that shows the bitmaps produced by a BitmapOutput.
public class ImageViewTarget extends ImageViewTouch implements BitmapOutput.BitmapOutputCallback {

    private static final int ANIMATION_SPEED = 540; // degrees per second
    private static final String TAG = "RotateImageView";

    /**
     * Set by casting the constructor's context, so this view must be inflated from an Activity or
     * the cast throws ClassCastException.
     */
    Activity activity;

    private long mAnimationEndTime = 0;
    private long mAnimationStartTime = 0;
    private boolean mClockwise = false;
    private int mCurrentDegree = 0;
    private int mStartDegree = 0;
    private int mTargetDegree = 0;

    public ImageViewTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    /**
     * Replaces the shown bitmap and resets scaling on the UI thread each time the pipeline
     * delivers a frame.
     */
    public void bitmapCreated(final Bitmap bmp) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                setImageBitmap(bmp);
                setKeepScreenOn(true);
                setAdjustViewBounds(true);
                setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        });
    }

    public void setDegree(int degree) {
        // Maps any int into 0..359, for example -90 gives -90 % 360 + 360 = 270, and 450 gives 90.
        degree = degree >= 0 ? (degree % 360) : (degree % 360 + 360);
        if (degree != mTargetDegree) {
            mTargetDegree = degree;
            mStartDegree = mCurrentDegree;
            mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();

            // Worked case: current 0 and target 270 give 270, which is over 180 and becomes -90.
            // Current 270 and target 0 give -270, then 90.
            int diff = mTargetDegree - mCurrentDegree;
            diff = diff >= 0 ? diff : 360 + diff; // make it in range [0, 359]

            // Make it in range [-179, 180]. That's the shorted distance between the
            // two angles
            diff = diff > 180 ? diff - 360 : diff;

            mClockwise = (diff >= 0);
            // Duration scales with the turn, so 90 degrees gives 90000 / 540 = 166 ms after
            // integer division.
            mAnimationEndTime = mAnimationStartTime + (Math.abs(diff) * 1000) / ANIMATION_SPEED;

            // Requires the current drawable to be a FastBitmapDrawable; any other drawable type
            // fails the cast.
            FastBitmapDrawable drawable = (FastBitmapDrawable) getDrawable();
            Bitmap image = drawable.getBitmap();
            // rotate the currently shown bitmap
            Matrix matrix = new Matrix();
            // Rotates by the negated turn, and createBitmap with filtering produces a new bitmap
            // whose width and height swap for 90 or 270.
            matrix.postRotate(-diff);
            setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
            // The next call measures its turn from this angle.
            mCurrentDegree = mTargetDegree;
        }
    }

    public void setDegreeInstant(int degree) {
        degree = degree >= 0 ? (degree % 360) : (degree % 360 + 360);
        if (degree != mTargetDegree) {
            mTargetDegree = degree;
            mStartDegree = mCurrentDegree;
            mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();

            int diff = mTargetDegree - mCurrentDegree;
            diff = diff >= 0 ? diff : 360 + diff; // make it in range [0, 359]

            // Make it in range [-179, 180]. That's the shorted distance between the
            // two angles
            diff = diff > 180 ? diff - 360 : diff;

            mClockwise = (diff >= 0);
            // End equals start, so no duration is recorded for this turn.
            mAnimationEndTime = mAnimationStartTime;

            Bitmap image = ((FastBitmapDrawable) getDrawable()).getBitmap();
            // rotate the currently shown bitmap at once
            Matrix matrix = new Matrix();
            matrix.postRotate(-diff);
            setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
            mCurrentDegree = mTargetDegree;
            // Forces a redraw right away after the bitmap swap.
            invalidate();
        }
    }
}
