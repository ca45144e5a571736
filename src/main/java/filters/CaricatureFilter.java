/*
 * Sketches the input, then passes it through two identical distortions per face, chained one after
 * another. For each face a random choice makes both of its distortions either a bulge or a pinch,
 * using that face's centre, strength and radius. The array holds twice as many filters as faces,
 * linked sketch → 0 → 1 → 2 → … → last. At least one face is required: with an empty array the
 * last index is -1 and the access throws ArrayIndexOutOfBoundsException.
 */
package filters;

import com.example.darshan.cartoonphotoeditor.FaceDetails;

import java.util.Random;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.BulgeDistortionFilter;
import project.android.imageprocessing.filter.effect.PinchDistortionFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class CaricatureFilter extends GroupFilter {

    public CaricatureFilter(FaceDetails[] f) {
        SketchFilter sketch = new SketchFilter();
        BulgeDistortionFilter[] bulge = new BulgeDistortionFilter[f.length * 2];

        Random rn = new Random();

        // Two chained distortions per face, randomly bulging or pinching
        for (int i = 0; i < f.length; i++) {
            // Storing a PinchDistortionFilter in this array relies on it being a
            // BulgeDistortionFilter subtype.
            if (rn.nextInt(2) == 0) {
                bulge[i*2] = new BulgeDistortionFilter(f[i].getCenter(), f[i].getStrength(), f[i].getRadius(), 1f);
                bulge[i*2 + 1] = new BulgeDistortionFilter(f[i].getCenter(), f[i].getStrength(), f[i].getRadius(), 1f);
            } else {
                bulge[i*2] = new PinchDistortionFilter(f[i].getCenter(), f[i].getStrength(), f[i].getRadius(), 1f);
                bulge[i*2 + 1] = new PinchDistortionFilter(f[i].getCenter(), f[i].getStrength(), f[i].getRadius(), 1f);
            }
            if (i == 0) {
                sketch.addTarget(bulge[0]);
                bulge[0].addTarget(bulge[1]);
            } else {
                // Each face continues from the previous face's second filter; for example, face 1
                // links 1 → 2 → 3.
                bulge[i*2 - 1].addTarget(bulge[i*2]);
                bulge[i*2].addTarget(bulge[i*2 + 1]);
            }
        }
        bulge[f.length*2 - 1].addTarget(this);
        // Stops one short, so the last filter is registered only as the terminal filter below.
        for (int i = 0; i < f.length*2 - 1; i++) {
            registerFilter(bulge[i]);
        }

        registerInitialFilter(sketch);
        registerTerminalFilter(bulge[f.length*2 - 1]);
    }
}
