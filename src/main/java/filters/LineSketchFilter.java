/*
 * Sharpens the input with a mono unsharp mask and renders it through the four-quadrant pattern
 * filter, which is the group's output.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class LineSketchFilter extends GroupFilter 
{
	public LineSketchFilter(Context context, int textureResId, int scaling) {

		MonoUnsharpMaskFilter unsharp = new MonoUnsharpMaskFilter(1, 2.0f);
		FourTextureFilter fourTex = new FourTextureFilter(context , textureResId, scaling);
		
		unsharp.addTarget(fourTex);
		
		fourTex.addTarget(this);
		
		registerInitialFilter(unsharp);
		registerTerminalFilter(fourTex);
	}
}
