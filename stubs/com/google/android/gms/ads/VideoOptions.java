// Stand-in for Google Mobile Ads' VideoOptions and its builder VideoOptions.Builder.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public boolean startMuted;

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
