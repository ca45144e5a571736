/*
 * Defines the "none" entry: a NoFilter shown with the nofilter icon and no sliders. The
 * constructor takes no Context and passes null to getNewFilter, which does not use it.
 */
package effects;

import android.content.Context;

import com.aus.cartoon.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.NoFilter;

public  class NoEffect extends MyEffect {
    public NoEffect() {
        super();
        name = "none";
        filter = getNewFilter(null);
        drawableid = R.drawable.nofilter;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new NoFilter();
        return filter;
    }

}
