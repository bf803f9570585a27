// Stand-in for MoPub's MoPubErrorCode: why an interstitial did not load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NETWORK_NO_FILL
}
