// Stand-in for Meta Audience Network's AudienceNetworkAds: initializes on the main looper; `fill` decides whether loads fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** When false, every Audience Network load answers with AdError.NO_FILL. */
    public static boolean fill = true;
    static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Initialization here always succeeds, once the main looper runs the posted task; the
         * SDK's InitResult also offers isSuccess(), which this stub lacks.
         */
        public void initialize() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initialized = true;
                    if (listener != null) {
                        listener.onInitialized(new InitResult("initialized"));
                    }
                }
            });
        }
    }
}
