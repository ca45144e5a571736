package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.OverlayBlendFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;

public class LineIntensityFilter extends GroupFilter
{
	public LineIntensityFilter()
	{
		BurnSketchFilter os = new BurnSketchFilter(true);
		BrightnessFilter toon = new BrightnessFilter(-0.1f);
		OverlayBlendFilter darken = new OverlayBlendFilter();
		
		os.addTarget(darken);
		toon.addTarget(darken);
		darken.addTarget(this);
		darken.registerFilterLocation(toon, 0);
		darken.registerFilterLocation(os, 1);
		
		
		registerInitialFilter(toon);
		registerInitialFilter(os);
		registerTerminalFilter(darken);
		
	}
}
