/*
 * Click listener for a native ad view that opens the ad's click URL unless the view's J() returns
 * true. It does nothing when the view has no ad info.
 */
package ads.views.handlers;

import android.text.TextUtils;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSNativeView;

import ads.core.IntentLauncher;
import ads.views.model.NativeAdInfo;

public class NativeAdClickListener implements View.OnClickListener {
    public final PPSNativeView nativeView;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!this.nativeView.J()) {
            NativeAdInfo nativeAdInfo = this.nativeView.r;
            if (nativeAdInfo != null) {
                String clickUrl = nativeAdInfo.getClickUrl();
                // TextUtils.isEmpty treats both null and the empty string as empty; the fallback
                // URL is then passed on without a further check.
                if (TextUtils.isEmpty(clickUrl)) {
                    clickUrl = this.nativeView.r.getFallbackUrl();
                }
                IntentLauncher.open(this.nativeView.getContext(), clickUrl);
            }
        }
    }

    public NativeAdClickListener(PPSNativeView pPSNativeView) {
        this.nativeView = pPSNativeView;
    }
}
