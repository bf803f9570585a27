/*
 * Forwards the four PPSNativeView.h_2 callbacks from a banner view to the AdListener held on the
 * banner's q field, cast to AdViewHolder: B to impression, V to opened, Z to closed and b to
 * leave. Each call reads the listener afresh, so a listener set or cleared later takes effect, and
 * a null listener makes the callback a no-op.
 */
package ads.views.handlers;

import com.huawei.hms.ads.AdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;

import ads.core.AdViewHolder;

public class BannerAdListenerForwarder implements PPSNativeView.h_2 {
    public final PPSBannerView bannerView;

    @Override // com.huawei.openalliance.ad.views.PPSNativeView.h_2
    public void B() {
        AdListener adListener = ((AdViewHolder) this.bannerView.q).adListener;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    @Override // com.huawei.openalliance.ad.views.PPSNativeView.h_2
    public void V() {
        AdListener adListener = ((AdViewHolder) this.bannerView.q).adListener;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override // com.huawei.openalliance.ad.views.PPSNativeView.h_2
    public void Z() {
        AdListener adListener = ((AdViewHolder) this.bannerView.q).adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override // com.huawei.openalliance.ad.views.PPSNativeView.h_2
    public void b() {
        AdListener adListener = ((AdViewHolder) this.bannerView.q).adListener;
        if (adListener != null) {
            adListener.onAdLeave();
        }
    }

    public BannerAdListenerForwarder(PPSBannerView pPSBannerView) {
        this.bannerView = pPSBannerView;
    }
}
