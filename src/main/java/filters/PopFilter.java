/*
 * Passes basic adjustments into a smooth toon filter built with (0.35, 0.5, 4), whose output is
 * embossed at strength 2.0 before leaving the group. Only the adjustment stage is reachable
 * through setParameter and getParameter.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class PopFilter extends GroupFilter {

	BasicAdjustmentsFilter adjustments = new BasicAdjustmentsFilter();

	public PopFilter(Context context) {
		super();
		SmoothToonFilter toon = new SmoothToonFilter(0.35f, 0.5f, 4);
		EmbossFilter emboss = new EmbossFilter(2.0f);

		adjustments.addTarget(toon);
		toon.addTarget(emboss);
		emboss.addTarget(this);
		registerInitialFilter(adjustments);
		registerFilter(toon);
		registerTerminalFilter(emboss);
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
