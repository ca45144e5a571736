/*
 * Builds a toon image in two blends. First the input is sharpened, tinted by a MonochromeFilter
 * and posterised by a SmoothToonFilter, then soft-light blended with an AdaptiveThresholdFilter
 * rendering of the raw input. That result goes through a FourTextureFilter and is colour-blended
 * with a SaturationFilter copy of the raw input. Sharpening, threshold and saturation are the
 * three initial stages. Each parameter is stored here in the filter's own scale and pushed to one
 * stage.
 */
package filters;

import android.content.Context;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

/**
 * Draws a four toon image with adjustable brightness, contrast,
 * saturation and levels
 */

public class FourCartoonFilter extends GroupFilter {

    SmoothToonFilter toon;
    /**
     * Field initialisers run before the constructor body, so these starting values are the ones
     * handed to the toon, saturation and monochrome filters.
     */
    int levels = 5;
    SaturationFilter color;
    float saturation = 1.3f;
    UnsharpMaskFilter sharp;
    float sharpness;
    MonochromeFilter mono;
    float dark = 0.35f;

    public FourCartoonFilter(Context context, int textureResourceId, int scaling) {
        super();

        mono = new MonochromeFilter(new float[]{dark, dark, dark}, 1.0f);
        sharpness = 2f;
        sharp = new UnsharpMaskFilter(1, sharpness);
        AdaptiveThresholdFilter adaptive = new AdaptiveThresholdFilter();

        toon = new SmoothToonFilter(0.27f, 0.9f, levels);
        SoftLightBlendFilter blend = new SoftLightBlendFilter();

        sharp.addTarget(mono);
        mono.addTarget(toon);
        toon.addTarget(blend);
        adaptive.addTarget(blend);
        // The toon image is operand 0 and the threshold image is operand 1.
        blend.registerFilterLocation(toon, 0);
        blend.registerFilterLocation(adaptive, 1);

        FourTextureFilter fourTex = new FourTextureFilter(context, textureResourceId, scaling);
        color = new SaturationFilter(saturation);

        blend.addTarget(fourTex);

        MultiInputFilter blend1 = new ColourBlendFilter();
        fourTex.addTarget(blend1);
        color.addTarget(blend1);
        blend1.addTarget(this);
        blend1.registerFilterLocation(fourTex, 0);
        blend1.registerFilterLocation(color, 1);

        registerInitialFilter(sharp);
        registerInitialFilter(adaptive);
        registerFilter(mono);
        registerInitialFilter(color);
        registerFilter(blend);
        registerFilter(fourTex);
        registerFilter(toon);
        registerTerminalFilter(blend1);
    }

    @Override
    public void setParameter(String name, float value) {
        if (name.equals(MyEffect.SATURATION)) {
            saturation = value / 10.0f;
            color.setSaturation(saturation);
        } else if (name.equals(MyEffect.LEVELS)) {
            // Adds 3 and truncates: a value of 2 gives the default 5 levels, and 2.7 also gives 5
            // but then reads back as 2.
            levels = (int)(value + 3);
            toon.setLevels(levels);
        } else if (name.equals(MyEffect.BRIGHTNESS)) {
            // A value of 6 gives the default grey of 0.35, and 0 gives 0.2; all three channels
            // share it.
            dark = (value / 40.0f) + 0.2f;
            mono.setColorls(dark, dark, dark);
        } else if (name.equals(MyEffect.CONTRAST)) {
            // Passed through unconverted, so the parameter equals the sharpening intensity; the
            // default 2 reads back as 2.
            sharpness = value;
            sharp.setIntensity(sharpness);
        }
    }

    @Override
    public float getParameter(String name) {
        if (name.equals(MyEffect.SATURATION)) {
            return saturation * 10.0f;
        } else if (name.equals(MyEffect.LEVELS)) {
            return levels - 3.0f;
        } else if (name.equals(MyEffect.BRIGHTNESS)) {
            return (dark - 0.2f) * 40.0f;
        } else if (name.equals(MyEffect.CONTRAST)) {
            return sharpness;
        } else {
            // Unrecognised names return 0.
            return 0.0f;
        }
    }
}
