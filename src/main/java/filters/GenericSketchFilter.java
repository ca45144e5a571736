/*
 * Builds a sketch pipeline of basic adjustments, then a mono unsharp mask, then one of three
 * pattern filters chosen by type. With color true, the pattern result passes through a saturation
 * filter. Otherwise the saturation filter takes the group's input directly, and its output is
 * colour-blended with the pattern result. Saturation is handled here, and every other parameter
 * key goes to the adjustments filter.
 */
package filters;

import android.content.Context;

import effects.MyEffect;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class GenericSketchFilter extends GroupFilter
{
	BasicAdjustmentsFilter adjustments;
	SaturationFilter color;
	/**
	 * saturation holds the multiplier given to the filter; the value seen through get and set
	 * parameters is ten times it.
	 */
	float con = 1.0f, saturation = 1.0f;
	
	
	public GenericSketchFilter(Context context, int textureResId, int scaling, int type, boolean color )
	{
		
		BasicFilter fourTex;
		
		// SPARSE and NOBLACK pick their variants, and any other type falls back to
		// FourTextureFilter.
		if(type == MyEffect.SPARSE)
			fourTex = new FourTextureFilterSparse(context , textureResId,  scaling );
		else if(type == MyEffect.NOBLACK)
			fourTex = new FourTextureFilterNoBlack(context , textureResId,  scaling );
		else
			fourTex = new FourTextureFilter(context , textureResId,  scaling );
		
		
		if(color == true){
			this.adjustments = new BasicAdjustmentsFilter();
			MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 2.0f);
			this.color = new SaturationFilter(this.saturation);
			adjustments.addTarget(unsharp);
			unsharp.addTarget(fourTex);
			fourTex.addTarget(this.color);
			this.color.addTarget(this);
			
			
			registerInitialFilter(adjustments);
			registerFilter(unsharp);
			registerFilter(fourTex);
			registerTerminalFilter(this.color);
		}
		else{
		
			this.adjustments = new BasicAdjustmentsFilter();
			MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 2.0f);
			MultiInputFilter col = new ColourBlendFilter(); 
			this.color = new SaturationFilter(this.saturation);
			
			
			fourTex.addTarget(col);
			this.color.addTarget(col);
			
			// Pattern result at location 0 and saturated input at location 1; adjustments and the
			// saturation filter are both initial, so both receive the group's input.
			col.registerFilterLocation(fourTex, 0);
			col.registerFilterLocation(this.color, 1);
			
			adjustments.addTarget(unsharp);
			unsharp.addTarget(fourTex);
			col.addTarget(this);
		
			registerInitialFilter(adjustments);
			registerInitialFilter(this.color);
			registerFilter(unsharp);
			registerFilter(fourTex);
			registerTerminalFilter(col);
		}
		
	}
	
	@Override
	public void setParameter (String key, float value)
    {
        if(key.equals(MyEffect.SATURATION))
        {
        	// A value of 15 sets saturation 1.5, and getParameter multiplies by 10 to return 15.
        	this.saturation = value/10;
        	this.color.setSaturation(saturation);
        }
        else
        	this.adjustments.setParameter(key, value);
    }
	
	 @Override
	    public float getParameter (String key)
		{
	    	if(key.equals(MyEffect.SATURATION))
			return (this.saturation*10);
	    	else
	    		return this.adjustments.getParameter(key);
			
		}

	
}
