// Stand-in for Meta Audience Network's Ad: any ad, named by its placement.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
