// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (obfuscated as e.n.b.c.i.a.g5).
package e.n.b.c.i.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class g5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public g5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
