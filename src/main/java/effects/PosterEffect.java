/*
 * Defines the "crazy" effect around a PosterFilter. Saturation and brightness are seeded, and all
 * four kinds of slider are offered.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;

import filters.PosterFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class PosterEffect extends MyEffect {
    public PosterEffect(Context ctx) {
        super();
        name = "crazy";
        filter = getNewFilter(ctx);
        drawableid = R.drawable.crazy;
    }

    public BasicFilter getNewFilter(Context ctx) {

        filter = new PosterFilter(ctx);
        // Seeds saturation at 6 of 20 and brightness at 5 of 10; those sliders open at these
        // values.
        filter.setParameter(MyEffect.SATURATION, 6);
        filter.setParameter(MyEffect.BRIGHTNESS, 5);
        return filter;
    }

    /**
     * The levels slider comes first here, unlike in most effects, followed by contrast, saturation
     * and brightness.
     */
    public void addSettingViews(Context ctx, LinearLayout lay) {
        addLevelsHandle(ctx, lay, filter);
        addContrastHandle(ctx, lay, filter);
        addSaturationHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);
    }
}
