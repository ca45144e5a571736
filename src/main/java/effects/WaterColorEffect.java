/*
 * Defines the "watercolor" effect around a WaterColorFilter built from the Context, shown with the
 * aqua icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.WaterColorFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class WaterColorEffect extends MyEffect {
    public WaterColorEffect(Context ctx) {
        super();
        name = "watercolor";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.aqua;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new WaterColorFilter(ctx);
        return filter;
    }

    /**
     * Adds contrast (0 to 10) and saturation (0 to 20) sliders; brightness is not offered.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addSaturationHandle(ctx, lay, filter);
    }
}
