/*
 * Creates an ink effect: the adjusted and unsharp-masked input at location 0 is colour-burn
 * blended with a range sketch at location 1. The blend is then rendered through the four-quadrant
 * pattern filter, which is the group's output. Adjustments and sketch are both initial filters, so
 * both take the group's input, and every parameter key is forwarded unchanged to the adjustments
 * filter.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class InkFilter extends GroupFilter
{
	BasicAdjustmentsFilter adjustments;
	
	public InkFilter(Context context, int textureResId, int scaling)
	{
		this.adjustments = new BasicAdjustmentsFilter();
		RangeSketchFilter sketch = new RangeSketchFilter();
		MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 2.0f);
		MultiInputFilter col = new ColourBurnBlendFilter(); 
		FourTextureFilter fourTex = new FourTextureFilter(context , textureResId, scaling);
		
		adjustments.addTarget(unsharp);
		unsharp.addTarget(col);
		sketch.addTarget(col);
		
		col.addTarget(fourTex);
		col.registerFilterLocation(unsharp, 0);
		col.registerFilterLocation(sketch, 1);
	
	
		fourTex.addTarget(this);
		registerInitialFilter(adjustments);
		registerInitialFilter(sketch);
		registerFilter(unsharp);
		registerFilter(col);
		registerTerminalFilter(fourTex);
		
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
