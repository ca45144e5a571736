/*
 * Runs adjustments, an unsharp mask, a fast Kuwahara pass and a texture mix, in that order along
 * the addTarget links. The texture mix uses the drawable given by textureResId at the given
 * scaling. Registration lists oil before sharp, unlike the data path. Parameter calls reach only
 * the adjustment stage.
 */
package filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.FastKuwaharaFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class PaintFilter extends GroupFilter {

	BasicAdjustmentsFilter adjustments = new BasicAdjustmentsFilter();

	public PaintFilter(Context context, int textureResId, int scaling) {
		super();
		UnsharpMaskFilter sharp = new UnsharpMaskFilter(1, 6);
		TextureMixFilter mix = new TextureMixFilter(context, textureResId, scaling);
		FastKuwaharaFilter oil = new FastKuwaharaFilter(2);

		adjustments.addTarget(sharp);
		sharp.addTarget(oil);
		oil.addTarget(mix);
		mix.addTarget(this);

		registerInitialFilter(adjustments);
		registerFilter(oil);
		registerFilter(sharp);
		registerTerminalFilter(mix);

	}

	public void setParameter(String name, float param) {
		adjustments.setParameter(name, param);
	}

	@Override
	public float getParameter(String name) {
		return adjustments.getParameter(name);
	}

}
