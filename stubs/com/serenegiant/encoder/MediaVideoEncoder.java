// Stand-in for the serenegiant video encoder (a device): no encoding is done.
package com.serenegiant.encoder;

public class MediaVideoEncoder extends MediaEncoder {
    public MediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
    }

    public void setRotation(int rotation) {
    }
}
