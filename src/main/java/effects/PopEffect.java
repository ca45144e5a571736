/*
 * Defines the "pop" effect. The no-argument constructor hands null to getNewFilter, so the
 * PopFilter is constructed with a null Context.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.PopFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class PopEffect extends MyEffect {
    public PopEffect() {
        super();
        name = "pop";
        filter = getNewFilter(null);
        drawableid = R.drawable.pop;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new PopFilter(ctx);
        return filter;
    }

    /**
     * Adds saturation, contrast and brightness sliders, in that order.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addSaturationHandle(ctx, lay, filter);
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }

}
