/*
 * Draws a horizontal bar split into equal segments, one per colour from an array resource, with a
 * round thumb filled with the colour under it. The thumb's place is position out of maxValue;
 * setColorBarValue clamps position into 0..maxValue, and touches map x along the bar into that
 * range. Each down or move touch updates position, redraws, and reports position, a fixed alpha of
 * 255 and the colour to the listener. Bar ends are inset by the margin plus half a thumb, so the
 * thumb stays inside the view at either end.
 */
package com.example.darshan.cartoonphotoeditor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

// A bar of colour segments with a thumb; sliding the thumb picks a colour.
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    /**
     * Empty until setColors runs; with no colours no bar is drawn and the thumb is transparent.
     */
    private int[] colors = new int[0];
    private int maxValue = 100;
    private int position = 0;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        super(context);
        barHeight = dpToPx(2);
        thumbHeight = dpToPx(20);
        barMargin = dpToPx(5);
        thumbBorder.setStyle(Paint.Style.STROKE);
        thumbBorder.setStrokeWidth(dpToPx(2));
        thumbBorder.setColor(Color.DKGRAY);
    }

    public void setMaxValue(int max) {
        // Kept at 1 or more, since getColor, onDraw and onTouchEvent divide by it; the current
        // position is then clamped into the new range.
        maxValue = Math.max(1, max);
        setColorBarValue(position);
    }

    public void setColors(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            // Entries with no value give 0, which is transparent.
            colors[i] = array.getColor(i, 0);
        }
        // A TypedArray must be recycled once it has been read.
        array.recycle();
        invalidate();
    }

    public void setColorBarValue(int value) {
        position = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    public void setBarHeight(float dp) {
        barHeight = dpToPx(dp);
        requestLayout();
        invalidate();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dpToPx(dp);
        requestLayout();
        invalidate();
    }

    public void setBarMargin(float dp) {
        barMargin = dpToPx(dp);
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    private int getColor() {
        if (colors.length == 0) {
            return Color.TRANSPARENT;
        }
        // Maps position to a segment. With 4 colours and maxValue 100, position 50 gives 50*4/100
        // = 2, the third colour. Position 100 gives 4, so the min below keeps it on the last
        // colour.
        int index = position * colors.length / maxValue;
        return colors[Math.min(index, colors.length - 1)];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes whatever the parent offers, or 200dp when unconstrained. Height asks for the
        // thumb plus a margin above and below.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dpToPx(200) : MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (thumbHeight + 2 * barMargin), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getBarLeft();
        float right = getBarRight();
        float centerY = getHeight() / 2f;
        if (colors.length > 0) {
            // Every colour gets an equal share of the bar's width, in array order from left to
            // right.
            float segment = (right - left) / colors.length;
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                canvas.drawRect(left + i * segment, centerY - barHeight / 2,
                        left + (i + 1) * segment, centerY + barHeight / 2, paint);
            }
        }
        // The thumb sits at the same fraction of the bar as position is of maxValue: 25 of 100
        // puts it a quarter of the way along.
        float thumbX = left + (right - left) * position / maxValue;
        paint.setColor(getColor());
        canvas.drawCircle(thumbX, centerY, thumbHeight / 2, paint);
        // The stroke is drawn after the fill, so the border stays visible on top of it.
        canvas.drawCircle(thumbX, centerY, thumbHeight / 2, thumbBorder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float left = getBarLeft();
            float right = getBarRight();
            // A zero or negative bar width, as in a view narrower than the margins and thumb,
            // skips the update. The listener still gets the old position.
            if (right > left) {
                // Example: a bar from 20 to 220 px, a touch at x 120 and maxValue 100 give
                // round(100/200*100) = 50. Touches past either end are clamped by
                // setColorBarValue.
                setColorBarValue(Math.round((event.getX() - left) / (right - left) * maxValue));
            }
            if (listener != null) {
                listener.onColorChangeListener(position, 255, getColor());
            }
        }
        // Returns true for every event, so this view keeps getting the move events of a gesture it
        // took the down event for.
        return true;
    }

    private float getBarLeft() {
        return getPaddingLeft() + barMargin + thumbHeight / 2;
    }

    private float getBarRight() {
        return getWidth() - getPaddingRight() - barMargin - thumbHeight / 2;
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
