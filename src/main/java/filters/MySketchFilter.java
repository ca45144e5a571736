/*
 * Chains basic adjustments, a mono unsharp mask and a grey monochrome tint. The constructor links
 * each stage to the next, registering the adjustments as initial and the tint as terminal.
 * Parameter calls go only to the adjustment stage.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class MySketchFilter extends GroupFilter {

	BasicAdjustmentsFilter adjustments = new BasicAdjustmentsFilter();
	MonochromeFilter tint = new MonochromeFilter(new float[] { 0.5f, 0.5f, 0.5f }, 0.4f);

	public MySketchFilter() {
		super();
		MonoUnsharpMaskFilter sharp = new MonoUnsharpMaskFilter(1, 1);
		adjustments.addTarget(sharp);
		sharp.addTarget(tint);
		tint.addTarget(this);
		registerInitialFilter(adjustments);
		registerFilter(sharp);
		registerTerminalFilter(tint);
	}

	@Override
	public void setParameter(String attribute, float value) {
		adjustments.setParameter(attribute, value);
	}

	@Override
	public float getParameter(String name) {
		return adjustments.getParameter(name);
	}

	public void setTint(float red, float green, float blue) {
		// Takes 0–255 channel values and divides each by 255, so 255 becomes 1.0 and 128 about
		// 0.5.
		this.tint.setColorls(red / 255, green / 255, blue / 255);
	}

}
