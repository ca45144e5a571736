/*
 * Defines the "lively" effect on GenericSketchFilter, passing the chalk drawable, 3, MyEffect's
 * NORMAL mode and false.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.GenericSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class LivelyEffect extends MyEffect {
    public LivelyEffect(Context ctx) {
        super();
        name = "lively";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.lively_icon;
    }

    public BasicFilter getNewFilter(Context ctx) {
        // NORMAL is 3 among MyEffect's mode constants, alongside SPARSE (1) and NOBLACK (2).
        filter = new GenericSketchFilter(ctx, R.drawable.chalk, 3, NORMAL,false);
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
