// Stand-in for the serenegiant muxer (a device): nothing is encoded; prepare leaves an empty file at the path.
package com.serenegiant.encoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaMuxerWrapper {
    private final String mPath;
    private final List<MediaEncoder> mEncoders = new ArrayList<>();

    public MediaMuxerWrapper(String path) throws IOException {
        mPath = path;
    }

    void addEncoder(MediaEncoder encoder) {
        mEncoders.add(encoder);
    }

    public void prepare() throws IOException {
        new File(mPath).createNewFile();
        for (MediaEncoder encoder : mEncoders) {
            encoder.mListener.onPrepared(encoder);
        }
    }

    /**
     * Starts no encoder here, unlike the real muxer.
     */
    public void startRecording() {
    }

    public void stopRecording() {
        for (MediaEncoder encoder : mEncoders) {
            encoder.mListener.onStopped(encoder);
        }
    }
}
