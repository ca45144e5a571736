// Stand-in for the GPU image-processing library (no shader runs). See README.
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class LookupFilter extends BasicFilter {
    public LookupFilter(Context context, int lookupResourceId) {
    }
}
