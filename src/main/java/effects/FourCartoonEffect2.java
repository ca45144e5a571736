/*
 * Defines the "sketch" effect, a variant of the bold effect. It passes the sketch1 drawable and 4
 * to FourCartoonFilter, seeds the levels value and uses the soft icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.FourCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class FourCartoonEffect2 extends MyEffect {
    public FourCartoonEffect2(Context ctx) {
        super();
        name = "sketch";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.soft;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new FourCartoonFilter(ctx, R.drawable.sketch1,4);
        // Seeds levels at 6, so the levels slider, whose maximum is 10, opens at 6.
        filter.setParameter(MyEffect.LEVELS, 6);
        return filter;
    }

    /**
     * Offers the same four sliders, in the same order, as the bold effect.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addLevelsHandle(ctx, lay, filter);
        addSaturationHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }

}
