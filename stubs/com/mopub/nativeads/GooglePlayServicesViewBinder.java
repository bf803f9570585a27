// Stand-in for MoPub's GooglePlayServicesViewBinder: view ids for Google ads through MoPub, which the stand-in never serves.
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {
    /** The stand-in never draws these ads, so no ids are kept. */
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder();
        }
    }
}
