// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SaturationFilter extends BasicFilter {
    private float saturation;

    public SaturationFilter(float saturation) {
        setSaturation(saturation);
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }
}
