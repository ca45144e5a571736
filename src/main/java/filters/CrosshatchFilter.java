/*
 * Combines, in a ColourBurnBlendFilter, an adjusted and mono-sharpened copy of the input (operand
 * 0) with a RangeSketchFilter rendering of the raw input (operand 1). The blend is then rendered
 * by a FourTextureFilterSparse built from the given texture and scaling. ColoredCrosshatchFilter
 * places its own adjustment stage in front of this one, so the two adjustments stack. All
 * parameter names go to this group's adjustment stage.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

/**
 * Draws a crosshatch image with adjustable brightness and contrast
 */

public class CrosshatchFilter extends GroupFilter {

    BasicAdjustmentsFilter basic;

    public CrosshatchFilter(Context context, int textureResourceId, int scaling) {
        super();
        basic = new BasicAdjustmentsFilter();

        RangeSketchFilter sketch = new RangeSketchFilter();
        MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 2f);

        MultiInputFilter blend = new ColourBurnBlendFilter();

        FourTextureFilterSparse fourTex = new FourTextureFilterSparse(context, textureResourceId, scaling);

        basic.addTarget(unsharp);
        unsharp.addTarget(blend);
        sketch.addTarget(blend);
        blend.addTarget(fourTex);
        blend.registerFilterLocation(unsharp, 0);
        blend.registerFilterLocation(sketch, 1);
        fourTex.addTarget(this);

        registerInitialFilter(basic);
        registerInitialFilter(sketch);
        registerFilter(unsharp);
        registerFilter(blend);
        registerTerminalFilter(fourTex);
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
