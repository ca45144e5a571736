// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SmoothToonFilter extends BasicFilter {
    private int levels;

    public SmoothToonFilter(float threshold, float blurSize, int levels) {
        setLevels(levels);
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }
}
