/*
 * Defines the "ink" effect as an InkFilter built from the ink drawable with argument 1, shown with
 * ink_icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.InkFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class InkEffect extends MyEffect {
    public InkEffect(Context ctx) {
        super();
        name = "ink";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.ink_icon;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new InkFilter(ctx, R.drawable.ink,1);
        return filter;
    }

    /**
     * Offers only two sliders, contrast and brightness, each running from 0 to 10.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
