package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class LineSketchFilter extends GroupFilter 
{
	public LineSketchFilter(Context context, int textureResId, int p) {

		MonoUnsharpMaskFilter un = new MonoUnsharpMaskFilter(1, 2.0f);
		FourTextureFilter ha = new FourTextureFilter(context , textureResId, p);
		
		un.addTarget(ha);
		
		ha.addTarget(this);
		
		registerInitialFilter(un);
		registerTerminalFilter(ha);
	}
}
