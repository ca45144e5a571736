/*
 * A processing view that also holds a video encoder and the id of the texture it records from.
 * setVideoEncoder sets the two as a pair, and both are null until then.
 */
package output;

import android.content.Context;
import android.util.AttributeSet;

import com.serenegiant.encoder.MediaVideoEncoder;

import project.android.imageprocessing.FastImageProcessingView;

// The camera screen's preview, which also holds the video encoder while recording.
public class ImageProcessingView extends FastImageProcessingView {

    private MediaVideoEncoder videoEncoder;
    /**
     * Boxed, so null stands for no texture until setVideoEncoder runs.
     */
    private Integer textureId;

    public ImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoEncoder(MediaVideoEncoder encoder, Integer textureId) {
        this.videoEncoder = encoder;
        this.textureId = textureId;
    }
}
