/*
 * Feeds a threshold sketch filter set at 0.32 into a false-colour filter, which recolours its
 * output between the two colours (0, 0, 0.9) and (0.9, 0.9, 0.9). The sketch stage is initial and
 * the false-colour stage terminal.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.FalseColourFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

public class PenFilter extends GroupFilter {

	public PenFilter() {
		ThresholdSketchFilter sketch = new ThresholdSketchFilter(0.32f);

		FalseColourFilter falseColours = new FalseColourFilter(new float[] { 0.0f, 0.0f, 0.9f },
				new float[] { 0.9f, 0.9f, 0.9f });
		sketch.addTarget(falseColours);
		falseColours.addTarget(this);

		registerInitialFilter(sketch);
		registerTerminalFilter(falseColours);

	}

}
