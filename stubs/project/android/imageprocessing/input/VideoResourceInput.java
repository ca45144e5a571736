// Stand-in for the GPU image-processing library: a video (a decoder is a device) as input; its frame
// is the video's first frame, from MediaMetadataRetriever. See README.
package project.android.imageprocessing.input;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import project.android.imageprocessing.FastImageProcessingView;

public class VideoResourceInput extends GLTextureOutputRenderer {
    public VideoResourceInput(FastImageProcessingView view, Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, uri);
        frame = retriever.getFrameAtTime(0);
    }
}
