// Stand-in for MoPub's GooglePlayServicesAdRenderer: for Google ads through MoPub, which the stand-in never serves.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
    }
}
