/*
 * Sepia pencil effect: basic adjustments feed a mono unsharp mask, then a four-texture stage built
 * from the paperres drawable at the given scaling, then a sepia tone as the terminal stage. Only
 * BRIGHTNESS and CONTRAST reach the adjustment stage. Other names are ignored on set and read back
 * as 0.
 */
package filters;

import android.content.Context;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SepiaFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class SepiaSketchFilter extends GroupFilter {

	BasicAdjustmentsFilter basic = new BasicAdjustmentsFilter();
	SepiaFilter sepia;

	public SepiaSketchFilter(Context context, int paperres, int scaling) {
		super();
		MonoUnsharpMaskFilter sharp = new MonoUnsharpMaskFilter(1, 1);
		FourTextureFilterMild sketch = new FourTextureFilterMild(context, paperres, scaling);
		sepia = new SepiaFilter();
		basic.addTarget(sharp);
		sharp.addTarget(sketch);
		sketch.addTarget(sepia);
		sepia.addTarget(this);
		registerInitialFilter(basic);
		registerFilter(sharp);
		registerFilter(sketch);
		registerTerminalFilter(sepia);

	}

	@Override
	public void setParameter(String attribute, float value) {
		// Both matched names pass the same attribute on unchanged, so values keep the adjustment
		// stage's own scale.
		if (attribute.equals(MyEffect.BRIGHTNESS)) {
			basic.setParameter(attribute, value);
		} else if (attribute.equals(MyEffect.CONTRAST)) {
			basic.setParameter(attribute, value);
		}
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.BRIGHTNESS)) {
			return basic.getParameter(name);
		} else if (name.equals(MyEffect.CONTRAST)) {
			return basic.getParameter(name);
		} else {
			return 0.0f;
		}
	}

}
