// Stand-in for MoPub's SdkInitializationListener: told when the SDK is ready.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
