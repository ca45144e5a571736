/*
 * Runs basic adjustments, then a mono unsharp mask, then a luminance threshold at 0.4 that is
 * registered as the terminal stage, giving a two-tone result. Parameter get and set calls are
 * passed straight to the adjustment stage.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.LuminanceThresholdFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class NoirFilter extends GroupFilter {

	BasicAdjustmentsFilter adjustments = new BasicAdjustmentsFilter();

	public NoirFilter(Context context) {
		super();
		MonoUnsharpMaskFilter sharp = new MonoUnsharpMaskFilter(1, 2);
		LuminanceThresholdFilter noir = new LuminanceThresholdFilter(0.4f);

		adjustments.addTarget(sharp);
		sharp.addTarget(noir);
		noir.addTarget(this);
		registerInitialFilter(adjustments);
		registerFilter(sharp);
		registerTerminalFilter(noir);
	}

	@Override
	public void setParameter(String attribute, float value) {
		adjustments.setParameter(attribute, value);
	}

	@Override
	public float getParameter(String name) {
		return adjustments.getParameter(name);
	}
}
