/*
 * Produces a cartoon look in which a monochrome tint feeds a smooth toon filter. The toon output
 * is soft-light blended with a mild colored-pencil sketch, and that result is colour-blended with
 * a saturation-adjusted copy of the input. Pencil, monochrome and saturation filters are all
 * initial, so each receives the group's input. The parameter methods translate between UI values
 * and filter values for saturation, levels and brightness; other keys are ignored on set and read
 * back as 0.
 */
package filters;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class GlamourCartoonFilter extends GroupFilter
{
	SmoothToonFilter toon;
	MonochromeFilter mono;
	float saturation = 1.2f; 
	SaturationFilter color;
	int levels = 6;
	/**
	 * Matches the 0.4 given to the monochrome filter in the constructor, so brightness reads as 4
	 * before it is ever set.
	 */
	float gray = 0.4f;
	
	public GlamourCartoonFilter()
	{
		mono = new MonochromeFilter(new float[] {0.4f, 0.4f, 0.4f}, 1.0f);
		
		MildColoredPencilFilter pencil = new MildColoredPencilFilter();
		toon = new SmoothToonFilter(.27f, 1.0f, levels);
		
		SoftLightBlendFilter darken = new SoftLightBlendFilter();
		
		
		mono.addTarget(toon);
		toon.addTarget(darken);
		pencil.addTarget(darken);
		// Toon output goes to location 0 of the soft-light blend and the pencil sketch to location
		// 1.
		darken.registerFilterLocation(toon, 0);
		darken.registerFilterLocation(pencil, 1);
		
		this.color = new SaturationFilter(saturation);
		MultiInputFilter col = new ColourBlendFilter(); 
		
		darken.addTarget(col);
		this.color.addTarget(col);
		
		col.registerFilterLocation(darken, 0);
		col.registerFilterLocation(this.color, 1);
	
		col.addTarget(this);
		registerInitialFilter(pencil);
		registerInitialFilter(mono);
		registerInitialFilter(this.color);
		registerFilter(toon);
		registerFilter(darken);
		registerTerminalFilter(col);
		
	}
	
	@Override
	public void setParameter (String key, float value)
    {
        if(key.equals(MyEffect.SATURATION))
        {
        	this.saturation = value/10;
        	this.color.setSaturation(saturation);
        }
        else if(key.equals(MyEffect.LEVELS))
        {
        	// The cast truncates, so 2.9 gives levels 5 and reads back as 2; the default 6 reads
        	// as 3.
        	this.levels = (int)(value+ 3f);
        	this.toon.setLevels(levels);
        }
        else if(key.equals(MyEffect.BRIGHTNESS))
        {
        	this.gray = value/10;
        	// The same gray goes to all three channels; a value of 5 gives 0.5 each.
        	this.mono.setColorls(gray, gray, gray);
        }
        
        	
    }
	
	 @Override
	    public float getParameter (String key)
		{
	    	if(key.equals(MyEffect.SATURATION))
			return (this.saturation*10);
	    	else if(key.equals(MyEffect.LEVELS))
			return (this.levels - 3);
	    	else if(key.equals(MyEffect.BRIGHTNESS))
			return (this.gray*10);
	    	else
	    		return 0;
			
		}

}
