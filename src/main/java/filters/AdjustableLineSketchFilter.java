/*
 * Builds a three-stage chain: the input is adjusted for brightness and contrast, sharpened by a
 * MonoUnsharpMaskFilter, then rendered by a FourTextureFilter with the given shading texture,
 * whose output leaves the group. Only the first stage can be tuned: brightness and contrast are
 * forwarded to it, and any other name is ignored on set and reads back as 0.
 */
package filters;

import android.content.Context;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

/**
 * Draws a black line sketched image with adjustable brightness and contrast
 */

public class AdjustableLineSketchFilter extends GroupFilter {
    /**
     * Kept as a field because both parameter methods forward to it; its saturation stays at the
     * neutral 1.0, since SATURATION is never passed through.
     */
    BasicAdjustmentsFilter basic;

    public AdjustableLineSketchFilter(Context context, int shadingTex) {
        basic = new BasicAdjustmentsFilter();
        MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 2f);
        FourTextureFilter ft = new FourTextureFilter(context, shadingTex, 1);

        basic.addTarget(unsharp);
        unsharp.addTarget(ft);
        ft.addTarget(this);

        registerInitialFilter(basic);
        registerFilter(unsharp);
        registerTerminalFilter(ft);
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(MyEffect.BRIGHTNESS)) {
            basic.setParameter(name, value);
        } else if (name.equals(MyEffect.CONTRAST)) {
            basic.setParameter(name, value);
        }
    }

    @Override
    public float getParameter(String name) {
        if (name.equals(MyEffect.BRIGHTNESS)) {
            return basic.getParameter(name);
        } else if (name.equals(MyEffect.CONTRAST)) {
            return basic.getParameter(name);
        } else {
            return 0f;
        }
    }
}
