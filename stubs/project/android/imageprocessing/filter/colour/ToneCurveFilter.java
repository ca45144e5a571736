// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.colour;

import android.graphics.Point;

import project.android.imageprocessing.filter.BasicFilter;

public class ToneCurveFilter extends BasicFilter {
    public ToneCurveFilter(Point[] rgbPoints, Point[] redPoints, Point[] greenPoints, Point[] bluePoints) {
    }
}
