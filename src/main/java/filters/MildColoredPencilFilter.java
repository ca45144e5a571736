/*
 * Builds a colored pencil sketch by putting the input, brightened by br, at location 0 of an
 * overlay blend and a burn sketch at location 1. Only the brightness key is handled: it drives the
 * brightening filter, while other keys are ignored on set and read as 0.
 */
package filters;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.OverlayBlendFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;

public class MildColoredPencilFilter extends GroupFilter
{
	BrightnessFilter lighter;
	/**
	 * Default brightening of 0.2, which reads back as a parameter value of 2.
	 */
	float br = 0.2f;
	
	public MildColoredPencilFilter()
	{
		BurnSketchFilter sketch = new BurnSketchFilter(true);
		lighter = new BrightnessFilter(br);
		OverlayBlendFilter darken = new OverlayBlendFilter();
		sketch.addTarget(darken);
		lighter.addTarget(darken);
		darken.addTarget(this);
		darken.registerFilterLocation(lighter, 0);
		darken.registerFilterLocation(sketch, 1);
		
		
		registerInitialFilter(lighter);
		registerInitialFilter(sketch);
		registerTerminalFilter(darken);
	}
	
	
	@Override
	public void setParameter (String key, float value)
    {
        
        if(key.equals(MyEffect.BRIGHTNESS))
        {
        	// A value of 2 gives 0.2, and getParameter multiplies by 10 to return 2.
        	this.br = value/10;
        	this.lighter.setBrightness(br);
        	
        }
        	
    }
	
	 @Override
	    public float getParameter (String key)
		{
	    	if(key.equals(MyEffect.BRIGHTNESS))
			return (this.br*10);
	    	else 
	    		return 0;
			
		}
}
