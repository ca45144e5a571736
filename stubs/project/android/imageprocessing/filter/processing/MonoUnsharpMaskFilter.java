// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.processing;

public class MonoUnsharpMaskFilter extends UnsharpMaskFilter {
    public MonoUnsharpMaskFilter(int blurSize, float intensity) {
        super(blurSize, intensity);
    }
}
