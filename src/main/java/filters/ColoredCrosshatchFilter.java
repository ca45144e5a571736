/*
 * Produces a coloured crosshatch by combining two inputs in a ColourBlendFilter. Operand 0 is a
 * CrosshatchFilter rendering of the adjusted input, and operand 1 is a SaturationFilter copy of
 * the raw input. Brightness and contrast go to the BasicAdjustmentsFilter in front of the
 * crosshatch. Saturation is kept here and pushed directly to the SaturationFilter, while the
 * crosshatch's own inner adjustments stay at their defaults.
 */
package filters;

import android.content.Context;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

/**
 * Draws a color crosshatch image with adjustable brightness, saturation
 * and contrast
 */

public class ColoredCrosshatchFilter extends GroupFilter {

    BasicAdjustmentsFilter basic;
    /**
     * Held in the SaturationFilter's scale, with a default of 0.9; the parameter scale is ten
     * times larger, so the default reads back as 9.
     */
    float saturation;
    SaturationFilter color;

    public ColoredCrosshatchFilter(Context context, int textureResourceId, int scaling) {
        basic = new BasicAdjustmentsFilter();
        CrosshatchFilter crosshatch = new CrosshatchFilter(context, textureResourceId, scaling);
        saturation = 0.9f;
        color = new SaturationFilter(saturation);
        MultiInputFilter blend = new ColourBlendFilter();

        basic.addTarget(crosshatch);
        crosshatch.addTarget(blend);
        color.addTarget(blend);

        blend.addTarget(this);
        blend.registerFilterLocation(crosshatch, 0);
        blend.registerFilterLocation(color, 1);

        registerInitialFilter(basic);
        registerFilter(crosshatch);
        registerInitialFilter(color);
        registerTerminalFilter(blend);
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(MyEffect.SATURATION)) {
            // A value of 9 gives 0.9. The field is updated together with the filter so that
            // getParameter reports the value actually applied.
            saturation = value / 10.0f;
            color.setSaturation(saturation);
        } else if (name.equals(MyEffect.BRIGHTNESS)) {
            basic.setParameter(name, value);
        } else if (name.equals(MyEffect.CONTRAST)) {
            basic.setParameter(name, value);
        }
    }

    @Override
    public float getParameter(String name) {
        // Unrecognised names fall through to 0.
        if (name.equals(MyEffect.SATURATION)) {
            return saturation * 10.0f;
        } else if (name.equals(MyEffect.BRIGHTNESS)) {
            return basic.getParameter(name);
        } else if (name.equals(MyEffect.CONTRAST)) {
            return basic.getParameter(name);
        } else {
            return 0.0f;
        }
    }
}
