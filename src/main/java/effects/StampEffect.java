/*
 * Defines the "stamp" effect around a StampFilter built from the Context, shown with the stamp
 * icon.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.StampFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class StampEffect extends MyEffect {
    public StampEffect(Context ctx) {
        super();
        name = "stamp";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.stamp;
    }

    public BasicFilter getNewFilter(Context ctx) {

        filter = new StampFilter(ctx);
        return filter;
    }

    /**
     * Only contrast can be adjusted, on a 0 to 10 slider.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
    }
}
