// Stand-in for the GPU image-processing library: a plain View in place of the GL surface; see README.
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastImageProcessingView extends View {
    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        if (pipeline != null) {
            pipeline.onDrawFrame();
        }
    }
}
