/*
 * Defines the "paint" effect as a PaintFilter over the paint1 drawable with argument 1, shown with
 * the paint_brush icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.PaintFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class PaintEffect extends MyEffect {
    public PaintEffect(Context ctx) {
        super();
        name = "paint";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.paint_brush;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new PaintFilter(ctx, R.drawable.paint1,1);
        return filter;
    }

    /**
     * Adds saturation (0 to 20), contrast and brightness (0 to 10), top to bottom.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addSaturationHandle(ctx, lay, filter);
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
