/*
 * Defines the "grunge2" effect. It uses the same grunge drawable as grunge1, but feeds it to
 * AdjustableLineSketchFilter, which takes no extra number.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.AdjustableLineSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class GrungeEffect2 extends MyEffect {
    public GrungeEffect2(Context ctx) {
        super();
        name = "grunge2";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.grunge2;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new AdjustableLineSketchFilter(ctx, R.drawable.grunge);
        return filter;
    }

    /**
     * Offers only contrast and brightness sliders. Saturation and levels keep whatever values the
     * filter already holds.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
