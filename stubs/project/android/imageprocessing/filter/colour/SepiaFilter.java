// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SepiaFilter extends BasicFilter {
}
