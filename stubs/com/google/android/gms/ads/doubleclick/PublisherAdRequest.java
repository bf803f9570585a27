// Stand-in for Google Mobile Ads' PublisherAdRequest: the request parcel a, built by PublisherAdRequest.Builder.
package com.google.android.gms.ads.doubleclick;

import e.n.b.c.i.a.rl2;
import e.n.b.c.i.a.ul2;

public class PublisherAdRequest {
    public final rl2 a;

    public PublisherAdRequest(Builder builder) {
        this.a = new rl2(builder.a);
    }

    public static class Builder {
        public final ul2 a = new ul2();

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
