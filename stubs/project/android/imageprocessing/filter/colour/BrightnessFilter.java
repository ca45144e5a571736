// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class BrightnessFilter extends BasicFilter {
    private float brightness;

    public BrightnessFilter(float brightness) {
        setBrightness(brightness);
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
