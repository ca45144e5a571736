// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

public class PinchDistortionFilter extends BulgeDistortionFilter {
    public PinchDistortionFilter(PointF center, float strength, float radius, float aspectRatio) {
        super(center, strength, radius, aspectRatio);
    }
}
