/*
 * Combines, through a ColourBurnBlendFilter, an adjusted copy of the input with a
 * ThresholdSketchFilter rendering of the unadjusted input. The result then goes through a
 * FourTextureFilterNoBlack built from the given texture and scaling. Both first stages are
 * registered as initial filters, so each takes the group's input.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

/**
 * Draws a blackboard image with adjustable brightness and saturation
 */

public class BlackboardFilter extends GroupFilter {

    BasicAdjustmentsFilter basic;

    public BlackboardFilter(Context context, int textureResourceId, int scaling) {
        basic = new BasicAdjustmentsFilter();
        ThresholdSketchFilter sketch = new ThresholdSketchFilter(0.2f);
        MultiInputFilter blend = new ColourBurnBlendFilter();

        basic.addTarget(blend);
        sketch.addTarget(blend);
        // The adjusted image is blend operand 0 and the sketch is operand 1; swapping them changes
        // the blend's operand order.
        blend.registerFilterLocation(basic, 0);
        blend.registerFilterLocation(sketch, 1);

        FourTextureFilterNoBlack fourTex = new FourTextureFilterNoBlack(context, textureResourceId, scaling);
        blend.addTarget(fourTex);
        fourTex.addTarget(this);

        registerInitialFilter(basic);
        registerInitialFilter(sketch);
        registerFilter(blend);
        registerTerminalFilter(fourTex);
    }

    @Override
    public void setParameter(String name, float value) {
        // Every name goes to the adjustment stage, which acts on brightness, saturation and
        // contrast and ignores the rest.
        basic.setParameter(name, value);
    }

    @Override
    public float getParameter(String name) {
        return basic.getParameter(name);
    }
}
