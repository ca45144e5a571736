/*
 * Applies basic adjustments and then a Kuwahara filter built with argument 5 for a painted look.
 * The adjustments are the initial stage and the Kuwahara pass the terminal one. Parameter calls
 * reach only the adjustments.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.KuwaharaFilter;

public class OilFilter extends GroupFilter {

	BasicAdjustmentsFilter adjustments = new BasicAdjustmentsFilter();

	public OilFilter() {
		KuwaharaFilter oil = new KuwaharaFilter(5);
		adjustments.addTarget(oil);
		oil.addTarget(this);

		registerInitialFilter(adjustments);
		registerTerminalFilter(oil);

	}

	public void setParameter(String name, float param) {
		adjustments.setParameter(name, param);
	}

	@Override
	public float getParameter(String name) {
		return adjustments.getParameter(name);
	}

}
