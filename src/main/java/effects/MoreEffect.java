/*
 * Defines the "more" entry, which shows the more icon and applies a NoFilter. It keeps MyEffect's
 * empty addSettingViews, so it adds no sliders.
 */
package effects;

import android.content.Context;

import com.aus.cartoon.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.NoFilter;

public class MoreEffect extends MyEffect {
    public MoreEffect(Context ctx) {
        super();
        name = "more";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.more;
    }

    public BasicFilter getNewFilter(Context ctx) {
       filter = new NoFilter();
        return filter;
    }

}
