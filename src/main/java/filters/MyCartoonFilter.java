/*
 * Builds one of two cartoon pipelines chosen by type, both ending in a colour blend of the cartoon
 * result at location 0 with a saturation-adjusted copy of the input at location 1. With type true,
 * a monochrome tint at 0.6 feeds a smooth toon filter whose output is darken-blended with a mild
 * colored-pencil sketch. With type false, the tint is 0.35 and the toon output is soft-light
 * blended with an adaptive threshold of the input. Each branch registers its sketch or threshold,
 * the monochrome and the saturation filter as initial, so all three see the group's input.
 */
package filters;

import android.content.Context;

import effects.MyEffect;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class MyCartoonFilter extends GroupFilter
{
	SmoothToonFilter toon;
	MonochromeFilter mono;
	/**
	 * Tint gray for the monochrome filter, set by the branch taken; brightness reads back as 6 or
	 * 3.5.
	 */
	float br;
	float saturation = 1.3f; 
	SaturationFilter color;
	/**
	 * Toon levels; 5 corresponds to a parameter value of 2, since set adds 3 and get subtracts 3.
	 */
	int levels = 5;
	
	public MyCartoonFilter(Context context, boolean type)
	{
		
		if(type == true)
		{
			br = 0.6f;
			mono = new MonochromeFilter(new float[] {br, br, br}, 1.0f);
		
			MildColoredPencilFilter pencil = new MildColoredPencilFilter();
		
		toon = new SmoothToonFilter(0.17f, 0.7f, levels);
		DarkenBlendFilter darken = new DarkenBlendFilter();
		
		mono.addTarget(toon);
		toon.addTarget(darken);
		pencil.addTarget(darken);
		
		// Toon output at location 0 and pencil sketch at location 1 of the darken blend.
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
		
		else{
			
		br = 0.35f;
		mono = new MonochromeFilter(new float[] {br, br, br}, 1.0f);
		
		AdaptiveThresholdFilter adaptive = new AdaptiveThresholdFilter();
		
		toon = new SmoothToonFilter(0.27f, 0.9f, levels);
		SoftLightBlendFilter darken = new SoftLightBlendFilter();
		
		mono.addTarget(toon);
		toon.addTarget(darken);
		adaptive.addTarget(darken);
		
		// Toon output at location 0 and threshold at location 1 of the soft-light blend.
		darken.registerFilterLocation(toon, 0);
		darken.registerFilterLocation(adaptive, 1);
		
		this.color = new SaturationFilter(saturation);
		MultiInputFilter col = new ColourBlendFilter(); 
		
		darken.addTarget(col);
		this.color.addTarget(col);
		
		col.registerFilterLocation(darken, 0);
		col.registerFilterLocation(this.color, 1);
		
		col.addTarget(this);
		
		registerInitialFilter(adaptive);
		registerInitialFilter(mono);
		registerInitialFilter(this.color);
		registerFilter(toon);
		registerFilter(darken);
		registerTerminalFilter(col);
			
		}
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
        	// The cast truncates, so 1.5 gives levels 4, which reads back as 1.
        	this.levels = (int)(value + 3f);
        	this.toon.setLevels(levels);
        }
        else if(key.equals(MyEffect.LEVELS))
        {
        	this.levels = (int)(value+ 3f);
        	this.toon.setLevels(levels);
        }
        else if(key.equals(MyEffect.BRIGHTNESS))
        {
        	// Both branches create mono, so this applies to either pipeline; a value of 5 sets 0.5
        	// on all three channels.
        	this.br = value/10;
        	this.mono.setColorls(br, br, br);
        	
        }
        	
    }
	
	 @Override
	    public float getParameter (String key)
		{
	    	// Values are divided by the same factors used in setParameter, and unknown keys return
	    	// 0.
	    	if(key.equals(MyEffect.SATURATION))
			return (this.saturation*10);
	    	else if(key.equals(MyEffect.LEVELS))
			return (this.levels - 3);
	    	else if(key.equals(MyEffect.BRIGHTNESS))
			return (this.br*10);
	    	else
	    		return 0;
			
		}

}
