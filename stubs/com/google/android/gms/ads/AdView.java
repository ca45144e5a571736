// Stand-in for the Google banner ad view (an ad service): an empty view that takes no room, nothing loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0); // no ad loads, so the banner takes no room
    }

    public void loadAd(AdRequest request) {
    }
}
