/*
 * Defines the "subtle" effect around TestCartoonFilter with the mild icon. It has no
 * addSettingViews override, so it offers no sliders.
 */
package effects;

import android.content.Context;

import com.aus.cartoon.R;

import filters.TestCartoonFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class SubtleSketchEffect extends MyEffect {
    public  SubtleSketchEffect(Context ctx) {
        super();
        name= "subtle";
        filter= getNewFilter(ctx);
        drawableid=R.drawable.mild;
    }
    public BasicFilter getNewFilter(Context ctx){
        filter= new TestCartoonFilter(ctx);
        return filter;
    }

}
