/*
 * Sends the image through an unsharp mask, a smooth toon pass, a fast Kuwahara pass, a sketch
 * overlay from the sketch1 drawable and a saturation stage, in that order along the addTarget
 * links. Only SATURATION changes a filter here. Every other name reads back as 0.
 */
package filters;

import android.content.Context;

import com.aus.cartoon.R;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.FastKuwaharaFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class TestCartoonFilter extends GroupFilter {

	float saturation = 1.0f;
	SaturationFilter color;

	public TestCartoonFilter(Context context) {
		super();

		UnsharpMaskFilter sharp = new UnsharpMaskFilter(1, 5);
		GenericSketchFilter sketch = new GenericSketchFilter(context, R.drawable.sketch1, 2,
				MyEffect.NORMAL, true);

		SmoothToonFilter cartoon = new SmoothToonFilter(0.3f, 1.0f, 45);
		FastKuwaharaFilter oil = new FastKuwaharaFilter(2);
		color = new SaturationFilter(saturation);

		sharp.addTarget(cartoon);
		cartoon.addTarget(oil);
		oil.addTarget(sketch);
		sketch.addTarget(color);
		color.addTarget(this);

		registerInitialFilter(sharp);
		registerFilter(oil);
		registerFilter(cartoon);
		registerFilter(sketch);
		registerTerminalFilter(color);

	}

	@Override
	public void setParameter(String attribute, float value) {
		if (attribute.equals(MyEffect.SATURATION)) {
			// The UI value is divided by 10, so 10 gives full saturation 1.0 and 5 gives 0.5.
			// getParameter multiplies it back by 10.
			saturation = value / 10;
			color.setSaturation(saturation);
		} else if (attribute.equals(MyEffect.LEVELS)) {

		}
	}

	@Override
	public float getParameter(String name) {
		if (name.equals(MyEffect.SATURATION)) {
			return saturation * 10;
		} else if (name.equals(MyEffect.LEVELS)) {
			return 0.0f;
		} else {
			return 0.0f;
		}

	}

}
