// Stand-in for the serenegiant media encoder (a device): no encoding is done.
package com.serenegiant.encoder;

public abstract class MediaEncoder {
    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);
        void onStopped(MediaEncoder encoder);
    }

    final MediaEncoderListener mListener;

    MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        mListener = listener;
        muxer.addEncoder(this);
    }
}
