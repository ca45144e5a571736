// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchFilter extends BasicFilter {
}
