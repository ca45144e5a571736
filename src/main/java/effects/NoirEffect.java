/*
 * Defines the "noir" effect around a NoirFilter built from the Context alone, shown with the noir
 * icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.NoirFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class NoirEffect extends MyEffect {
    public NoirEffect(Context ctx) {
        super();
        name = "noir";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.noir;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new NoirFilter(ctx);
        return filter;
    }

    /**
     * Adds contrast then brightness sliders, both 0 to 10, which write straight into the
     * NoirFilter.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
