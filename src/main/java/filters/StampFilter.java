/*
 * Builds two branches. One sharpens hard and feeds a four-texture stage made from the sketch1
 * drawable; the other runs an adaptive threshold. A darken blend combines both, so each pixel
 * keeps the darker of the two. Both branch heads are registered as initial filters.
 */
package filters;

import android.content.Context;

import com.aus.cartoon.R;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class StampFilter extends GroupFilter {

	float sharpness;
	UnsharpMaskFilter sharp;

	public StampFilter(Context context) {
		super();
		sharpness = 8;
		sharp = new UnsharpMaskFilter(1, sharpness);
		AdaptiveThresholdFilter threshold = new AdaptiveThresholdFilter();
		FourTextureFilterSimple fourTex = new FourTextureFilterSimple(context, R.drawable.sketch1);
		DarkenBlendFilter darken = new DarkenBlendFilter();

		sharp.addTarget(fourTex);
		threshold.addTarget(darken);
		fourTex.addTarget(darken);
		// Fixes the texture branch as the blend's first input and the threshold branch as its
		// second.
		darken.registerFilterLocation(fourTex, 0);
		darken.registerFilterLocation(threshold, 1);
		darken.addTarget(this);

		registerInitialFilter(sharp);
		registerInitialFilter(threshold);
		registerFilter(fourTex);
		registerTerminalFilter(darken);
	}

	@Override
	public void setParameter(String attribute, float value) {

		if (attribute.equals(MyEffect.CONTRAST)) {
			// CONTRAST sets the unsharp intensity directly, starting from 8. The field mirrors it
			// because getParameter reads the field.
			this.sharpness = value;
			sharp.setIntensity(value);
		}

	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.CONTRAST)) {
			return this.sharpness;
		}
		return 0.0f;
	}

}
