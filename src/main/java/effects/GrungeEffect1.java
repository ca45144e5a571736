/*
 * Defines the "grunge1" effect as a ColoredSketchFilter over the grunge drawable with argument 1,
 * shown with the grunge1 icon and tuned by three sliders.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.ColoredSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class GrungeEffect1 extends MyEffect {
    public GrungeEffect1(Context ctx) {
        super();
        name = "grunge1";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.grunge1;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new ColoredSketchFilter(ctx, R.drawable.grunge,1);
        return filter;
    }

    public void addSettingViews(Context ctx, LinearLayout lay) {
        // Saturation is added first, so it sits at the top of the layout, followed by contrast and
        // brightness.
        addSaturationHandle(ctx, lay, filter);
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
