/*
 * Defines the "oil" effect around an OilFilter, built without any Context or drawable, with
 * saturation seeded and three sliders.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.OilFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class OilEffect extends MyEffect {
    public OilEffect(Context ctx) {
        super();
        name = "oil";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.oil;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new OilFilter();
        // Seeds saturation at 8, so its slider, with maximum 20, opens at 8 rather than at the
        // filter's own starting value.
        filter.setParameter(MyEffect.SATURATION, 8);
        return filter;
    }

    /**
     * Adds contrast, saturation and brightness sliders, in that order.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addSaturationHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }

}
