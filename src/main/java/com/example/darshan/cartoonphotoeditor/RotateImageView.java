/*
 * Keeps a current, start and target angle. setDegree and setDegreeInstant bring the request into
 * 0..359, choose the shorter direction and set an end time at 540 degrees per second (or now, for
 * instant). onDraw moves the current angle forward by elapsed time and invalidates until the end
 * time passes. It then rotates the canvas around the centre, draws the image and any content
 * description on top, and restores the canvas.
 */
package com.example.darshan.cartoonphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

// Image view whose picture can be turned, animated or at once; its word (content description) is drawn on it.
public class RotateImageView extends ImageView {

    private static final int ANIMATION_SPEED = 540; // degrees per second

    private long mAnimationEndTime = 0;
    private long mAnimationStartTime = 0;
    private boolean mClockwise = false;
    private int mCurrentDegree = 0;
    private int mStartDegree = 0;
    private int mTargetDegree = 0;
    private final Paint mWordPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context) {
        super(context);
    }

    public void setDegree(int degree) {
        turnTo(degree, true);
    }

    public void setDegreeInstant(int degree) {
        turnTo(degree, false);
    }

    private void turnTo(int degree, boolean animate) {
        // Java's % keeps the sign, so -90 % 360 is -90, and adding 360 gives 270; 450 becomes 90.
        degree = degree >= 0 ? (degree % 360) : (degree % 360 + 360);
        // Asking again for the current target returns here and does not restart a running
        // animation.
        if (degree == mTargetDegree) {
            return;
        }
        mTargetDegree = degree;
        mStartDegree = mCurrentDegree;
        mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();

        // Example: current 10 and target 300 give diff 290, which stays 290 after the range step
        // and then becomes -70, a 70-degree counter-clockwise turn that lasts 70*1000/540 = 129 ms
        // in integer division.
        int diff = mTargetDegree - mCurrentDegree;
        diff = diff >= 0 ? diff : 360 + diff; // make it in range [0, 359]
        diff = diff > 180 ? diff - 360 : diff; // shortest way, in range [-179, 180]

        mClockwise = (diff >= 0);
        // An instant turn sets the end time equal to the start, so the next onDraw goes straight
        // to the else branch and snaps to the target.
        mAnimationEndTime = mAnimationStartTime
                + (animate ? (Math.abs(diff) * 1000) / ANIMATION_SPEED : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurrentDegree != mTargetDegree) {
            long time = AnimationUtils.currentAnimationTimeMillis();
            if (time < mAnimationEndTime) {
                int deltaTime = (int) (time - mAnimationStartTime);
                // Multiplying before dividing keeps precision: starting at 0 clockwise, 100 ms
                // gives 540*100/1000 = 54 degrees.
                int degree = mStartDegree + ANIMATION_SPEED * (mClockwise ? deltaTime : -deltaTime) / 1000;
                mCurrentDegree = degree >= 0 ? (degree % 360) : (degree % 360 + 360);
                // Asks for another frame, so drawing repeats until the end time has passed.
                invalidate();
            } else {
                // Snapping sets the exact target, because the last computed frame rarely lands on
                // it.
                mCurrentDegree = mTargetDegree;
            }
        }
        int saveCount = canvas.save();
        // canvas.rotate turns clockwise on screen, so the negative angle turns the content
        // counter-clockwise by the current degree around the view centre.
        canvas.rotate(-mCurrentDegree, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            mWordPaint.setColor(Color.WHITE);
            mWordPaint.setTextAlign(Paint.Align.CENTER);
            // Sized as 11 scaled pixels, so the label follows the user's font scale.
            mWordPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
            // ascent is negative, so (height - ascent - descent) / 2 puts the baseline where the
            // text box is centred vertically.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                    (getHeight() - mWordPaint.ascent() - mWordPaint.descent()) / 2f, mWordPaint);
        }
        // Undoes the rotation so the canvas is handed back unturned.
        canvas.restoreToCount(saveCount);
    }
}
