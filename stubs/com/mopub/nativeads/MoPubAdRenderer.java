// Stand-in for MoPub's MoPubAdRenderer: what MoPubNative registers to draw its ads.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
