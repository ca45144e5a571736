// Stand-in for the GPU image-processing library: a two-input blend (no shader runs). See README.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourBurnBlendFilter extends MultiInputFilter {
    public ColourBurnBlendFilter() {
        super(2);
    }
}
