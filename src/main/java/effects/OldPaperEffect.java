/*
 * Builds a SepiaSketchFilter over the paper drawable with argument 4, shown with paper_icon. Only
 * contrast and brightness can be adjusted.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.SepiaSketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class OldPaperEffect extends MyEffect {
    public OldPaperEffect(Context ctx) {
        super();
        name = "lively";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.paper_icon ;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new SepiaSketchFilter(ctx, R.drawable.paper,4);
        return filter;
    }

    /**
     * Each of the two sliders runs from 0 to 10 and writes into the SepiaSketchFilter.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
