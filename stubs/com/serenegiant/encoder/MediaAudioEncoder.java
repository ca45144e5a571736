// Stand-in for the serenegiant audio encoder (a device): no encoding is done.
package com.serenegiant.encoder;

public class MediaAudioEncoder extends MediaEncoder {
    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }
}
