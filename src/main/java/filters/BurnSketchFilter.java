/*
 * Combines a SketchFilter rendering of the input with a SaturationFilter copy at 1.4, using a
 * colour-burn blend when the flag is true and a linear-burn blend otherwise. Both branches read
 * the group's input and meet in the one blend, whose output leaves the group. There is no
 * parameter override, so nothing here is adjustable.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.blend.LinearBurnBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

/**
 * Draws a sketched image with adjustable burn property
 */

public class BurnSketchFilter extends GroupFilter {

    public BurnSketchFilter(boolean colourBurn) {
        SketchFilter sketch = new SketchFilter();
        SaturationFilter saturation = new SaturationFilter(1.4f);
        MultiInputFilter blend;

        if (colourBurn) {
            blend = new ColourBurnBlendFilter();
        } else {
            blend = new LinearBurnBlendFilter();
        }

        sketch.addTarget(blend);
        saturation.addTarget(blend);

        blend.addTarget(this);
        // The sketch is operand 0 and the saturated copy is operand 1.
        blend.registerFilterLocation(sketch, 0);
        blend.registerFilterLocation(saturation, 1);

        registerInitialFilter(sketch);
        registerInitialFilter(saturation);
        registerTerminalFilter(blend);
    }
}
