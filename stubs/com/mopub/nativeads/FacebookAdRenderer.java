// Stand-in for MoPub's FacebookAdRenderer: for Audience Network ads through MoPub, which the stand-in never serves.
package com.mopub.nativeads;

public class FacebookAdRenderer implements MoPubAdRenderer {
    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
    }

    public static class FacebookViewBinder {
        /** The stand-in never draws these ads, so no ids are kept. */
        public static class Builder {
            public Builder(int layoutId) {
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder sponsoredNameId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder advertiserNameId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder();
            }
        }
    }
}
