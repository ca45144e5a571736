package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class InkFilter extends GroupFilter
{
	BasicAdjustmentsFilter adjustments;
	
	public InkFilter(Context context, int textureResId, int p)
	{
		this.adjustments = new BasicAdjustmentsFilter();
		RangeSketchFilter su = new RangeSketchFilter();
		MonoUnsharpMaskFilter un = new MonoUnsharpMaskFilter(1, 2.0f);
		MultiInputFilter col = new ColourBurnBlendFilter(); 
		FourTextureFilter ha = new FourTextureFilter(context , textureResId, p);
		
		adjustments.addTarget(un);
		un.addTarget(col);
		su.addTarget(col);
		
		col.addTarget(ha);
		col.registerFilterLocation(un, 0);
		col.registerFilterLocation(su, 1);
	
	
		ha.addTarget(this);
		registerInitialFilter(adjustments);
		registerInitialFilter(su);
		registerFilter(un);
		registerFilter(col);
		registerTerminalFilter(ha);
		
	}
	
	@Override
	public void setParameter (String key, float value)
    {
        this.adjustments.setParameter(key, value);
    }
	
	 @Override
	    public float getParameter (String key)
	{	
	    return this.adjustments.getParameter(key);

	}
}
