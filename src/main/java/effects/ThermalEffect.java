/*
 * Defines the "thermal" effect as a LookupFilter that reads its colour table from the
 * lookup_thermal drawable. It is shown with the thermal icon and adds no sliders.
 */
package effects;

import android.content.Context;

import com.aus.cartoon.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;

public class ThermalEffect extends MyEffect {
    public ThermalEffect(Context ctx) {
        super();
        name = "thermal";
        filter = getNewFilter(ctx);
        drawableid =R.drawable.thermal;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new LookupFilter(ctx, R.drawable.lookup_thermal);
        return filter;
    }
}
