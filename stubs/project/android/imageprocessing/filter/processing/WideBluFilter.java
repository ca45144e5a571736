// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class WideBluFilter extends BasicFilter {
    private float blur;

    public WideBluFilter(float blur) {
        setBlur(blur);
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }
}
