// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class UnsharpMaskFilter extends BasicFilter {
    private float intensity;

    /**
     * blurSize is ignored in this stub; the library uses it to size the blur.
     */
    public UnsharpMaskFilter(int blurSize, float intensity) {
        setIntensity(intensity);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
