/*
 * Adjusts brightness, saturation and contrast, sharpens with a MonoUnsharpMaskFilter, and then
 * applies a fragment shader loaded from the comics raw resource through a GenericFilter. The
 * shader text is read once, through the context, while the group is built. Every parameter name is
 * forwarded to the adjustment stage.
 */
package filters;

import android.content.Context;

import com.aus.cartoon.R;
import com.example.darshan.cartoonphotoeditor.RawResourceReader;

import project.android.imageprocessing.filter.GenericFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class ComicsFilter extends GroupFilter {

    BasicAdjustmentsFilter basic;

    public ComicsFilter(Context context) {
        super();
        basic = new BasicAdjustmentsFilter();
        MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 1f);
        GenericFilter toonFilter = new GenericFilter();

        toonFilter.setFragmentShader(RawResourceReader.readTextFileFromRawResource(context, R.raw.comics));

        basic.addTarget(unsharp);
        unsharp.addTarget(toonFilter);
        toonFilter.addTarget(this);

        registerInitialFilter(basic);
        registerFilter(unsharp);
        registerTerminalFilter(toonFilter);
    }

    @Override
    public void setParameter(String name, float value) {
        basic.setParameter(name, value);
    }

    @Override
    public float getParameter(String name) {
        return basic.getParameter(name);
    }
}
