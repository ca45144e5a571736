/*
 * Defines the "toon" effect around a GlamourCartoonFilter, built without a Context, shown with the
 * toon icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.GlamourCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class ToonEffect extends MyEffect {
    public ToonEffect(Context ctx) {
        super();
        name = "toon";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.toon;
    }

    public BasicFilter getNewFilter(Context ctx) {

        filter = new GlamourCartoonFilter();
        return filter;
    }

    /**
     * Adds saturation, levels and brightness sliders; contrast is not offered for this effect.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addSaturationHandle(ctx, lay, filter);
        addLevelsHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }

}
