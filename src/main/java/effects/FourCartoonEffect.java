/*
 * Defines the "bold" effect. The constructor builds a FourCartoonFilter over the chalk drawable
 * with argument 8, stores it as the effect's filter and records bold_icon as the picture shown for
 * this effect.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.FourCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class FourCartoonEffect extends MyEffect {
    public FourCartoonEffect(Context ctx) {
        super();
        name = "bold";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.bold_icon;
    }

    public BasicFilter getNewFilter(Context ctx) {
         filter = new FourCartoonFilter(ctx, R.drawable.chalk,8);
        return filter;
    }

    /**
     * Adds four sliders in this top-to-bottom order: contrast, levels, saturation, brightness.
     * Each slider reads from and writes to this effect's filter.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addLevelsHandle(ctx, lay, filter);
        addSaturationHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }

}
