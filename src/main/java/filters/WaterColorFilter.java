/*
 * Builds a watercolour look from two branches. A mono unsharp mask feeds a smooth toon pass and
 * then a four-texture stage built from the water drawable. A separate saturation stage is also
 * registered as initial. A colour blend joins the two, with the textured branch as its first input
 * and the saturation branch as its second.
 */
package filters;

import android.content.Context;

import com.aus.cartoon.R;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class WaterColorFilter extends GroupFilter {

	MonoUnsharpMaskFilter sharp;
	float intensity;
	float saturation;
	SaturationFilter color;

	public WaterColorFilter(Context context) {
		super();

		intensity = 4;
		saturation = 1.0f;
		sharp = new MonoUnsharpMaskFilter(2, intensity);
		FourTextureFilterNoBlack water = new FourTextureFilterNoBlack(context, R.drawable.water, 1);
		SmoothToonFilter toon = new SmoothToonFilter(0.01f, 1.0f, 25);
		color = new SaturationFilter(saturation);
		ColourBlendFilter saturate = new ColourBlendFilter();

		sharp.addTarget(toon);
		toon.addTarget(water);
		water.addTarget(saturate);
		color.addTarget(saturate);
		saturate.registerFilterLocation(water, 0);
		saturate.registerFilterLocation(color, 1);
		saturate.addTarget(this);

		registerInitialFilter(sharp);
		registerInitialFilter(color);
		registerFilter(toon);
		registerFilter(water);
		registerTerminalFilter(saturate);

	}

	@Override
	public void setParameter(String attribute, float value) {
		if (attribute.equals(MyEffect.SATURATION)) {
			// SATURATION is divided by 10, so 10 gives 1.0. CONTRAST sets the unsharp intensity as
			// given, starting from 4. Both values are kept in fields because getParameter reads
			// them back from there.
			saturation = value / 10;
			color.setSaturation(saturation);
		} else if (attribute.equals(MyEffect.CONTRAST)) {
			this.intensity = value;
			sharp.setIntensity(value);

		}
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation * 10;
		} else if (name.equals(MyEffect.CONTRAST)) {
			return this.intensity;
		} else {
			return 0.0f;
		}

	}

}
