// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class ThresholdSketchFilter extends BasicFilter {
    public ThresholdSketchFilter(float threshold) {
    }
}
