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
	float con = 1.0f, saturation = 1.0f;
	
	
	public GenericSketchFilter(Context context, int textureResId, int p, int type, boolean color )
	{
		
		BasicFilter ha;
		
		if(type == MyEffect.SPARSE)
			ha = new FourTextureFilterSparse(context , textureResId,  p );
		else if(type == MyEffect.NOBLACK)
			ha = new FourTextureFilterNoBlack(context , textureResId,  p );
		else
			ha = new FourTextureFilter(context , textureResId,  p );
		
		
		if(color == true){
			this.adjustments = new BasicAdjustmentsFilter();
			MonoUnsharpMaskFilter un = new MonoUnsharpMaskFilter(1, 2.0f);
			this.color = new SaturationFilter(this.saturation);
			adjustments.addTarget(un);
			un.addTarget(ha);
			ha.addTarget(this.color);
			this.color.addTarget(this);
			
			
			registerInitialFilter(adjustments);
			registerFilter(un);
			registerFilter(ha);
			registerTerminalFilter(this.color);
		}
		else{
		
			this.adjustments = new BasicAdjustmentsFilter();
			MonoUnsharpMaskFilter un = new MonoUnsharpMaskFilter(1, 2.0f);
			MultiInputFilter col = new ColourBlendFilter(); 
			this.color = new SaturationFilter(this.saturation);
			
			
			ha.addTarget(col);
			this.color.addTarget(col);
			
			col.registerFilterLocation(ha, 0);
			col.registerFilterLocation(this.color, 1);
			
			adjustments.addTarget(un);
			un.addTarget(ha);
			col.addTarget(this);
		
			registerInitialFilter(adjustments);
			registerInitialFilter(this.color);
			registerFilter(un);
			registerFilter(ha);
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
