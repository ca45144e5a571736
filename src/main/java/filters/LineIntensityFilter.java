/*
 * Darkens lines by putting the input, dimmed by 0.1 brightness, at location 0 of an overlay blend
 * and a burn sketch of the same input at location 1; the blend is the group's only output.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.OverlayBlendFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;

public class LineIntensityFilter extends GroupFilter
{
	public LineIntensityFilter()
	{
		BurnSketchFilter sketch = new BurnSketchFilter(true);
		BrightnessFilter brightness = new BrightnessFilter(-0.1f);
		OverlayBlendFilter darken = new OverlayBlendFilter();
		
		sketch.addTarget(darken);
		brightness.addTarget(darken);
		darken.addTarget(this);
		darken.registerFilterLocation(brightness, 0);
		darken.registerFilterLocation(sketch, 1);
		
		
		registerInitialFilter(brightness);
		registerInitialFilter(sketch);
		registerTerminalFilter(darken);
		
	}
}
