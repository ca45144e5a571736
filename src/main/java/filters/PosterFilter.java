/*
 * Posterizes the image: adjustments feed a wide blur, then a hard tone curve, then a saturation
 * stage. setParameter and getParameter convert between UI-scale numbers and filter values for the
 * blur and saturation stages. They keep the last values in fields because getParameter reads those
 * fields, not the filters.
 */
package filters;

import android.content.Context;
import android.graphics.Point;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.colour.ToneCurveFilter;
import project.android.imageprocessing.filter.processing.WideBluFilter;

public class PosterFilter extends GroupFilter {

	WideBluFilter blur;
	BasicAdjustmentsFilter adjustments;
	SaturationFilter color;
	float blursize = 0.003f;
	float saturation = 0.8f;

	public PosterFilter(Context context) {
		super();
		blur = new WideBluFilter(blursize);

		// Inputs up to 122 map to 0 and inputs from 123 up map to 255, so each channel becomes a
		// hard two-level step. The same array is passed for all four curves.
		Point[] levelsRGB = new Point[] { new Point(122, 0), new Point(123, 255), new Point(255, 255) };

		ToneCurveFilter curve = new ToneCurveFilter(levelsRGB, levelsRGB, levelsRGB, levelsRGB);
		adjustments = new BasicAdjustmentsFilter();
		color = new SaturationFilter(saturation);
		adjustments.addTarget(blur);
		blur.addTarget(curve);
		curve.addTarget(color);
		color.addTarget(this);

		registerInitialFilter(adjustments);
		registerFilter(blur);
		registerFilter(curve);
		registerTerminalFilter(color);
	}

	@Override
	public void setParameter(String attribute, float value) {
		if (attribute.equals(MyEffect.LEVELS)) {
			// LEVELS drives the blur size, scaled by 1/1000, so a value of 3 gives the default
			// 0.003.
			blursize = value / 1000;
			blur.setBlur(blursize);
		} else if (attribute.equals(MyEffect.CONTRAST)) {
			adjustments.setParameter(MyEffect.CONTRAST, value);
		} else if (attribute.equals(MyEffect.BRIGHTNESS)) {
			adjustments.setParameter(MyEffect.BRIGHTNESS, value);
		} else if (attribute.equals(MyEffect.SATURATION)) {
			// Saturation is scaled by 1/10, so 8 gives the default 0.8. Names that match no branch
			// are ignored.
			saturation = value / 10;
			color.setSaturation(saturation);
		}
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.LEVELS)) {
			return blursize * 1000;
		} else if (name.equals(MyEffect.CONTRAST)) {
			return adjustments.getParameter(MyEffect.CONTRAST);
		} else if (name.equals(MyEffect.BRIGHTNESS)) {
			return adjustments.getParameter(MyEffect.BRIGHTNESS);
		} else if (name.equals(MyEffect.SATURATION)) {
			return saturation * 10;
		} else {
			return 0.0f;
		}
	}

}
