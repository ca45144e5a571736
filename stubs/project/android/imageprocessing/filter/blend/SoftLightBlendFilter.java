// Stand-in for the GPU image-processing library: a two-input blend (no shader runs). See README.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class SoftLightBlendFilter extends MultiInputFilter {
    public SoftLightBlendFilter() {
        super(2);
    }
}
