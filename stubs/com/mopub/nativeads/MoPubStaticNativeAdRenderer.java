// Stand-in for MoPub's MoPubStaticNativeAdRenderer: inflates the binder's layout; texts from the ad unit, plain drawables.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    /**
     * Fills the bound views with the ad unit id and gray drawables, unlike MoPub, which draws the
     * ad's own text and images.
     */
    void renderAdView(View view, NativeAd ad) {
        ((TextView) view.findViewById(viewBinder.titleId)).setText(ad.adUnitId);
        ((TextView) view.findViewById(viewBinder.textId)).setText(ad.adUnitId);
        ((TextView) view.findViewById(viewBinder.callToActionId)).setText(ad.adUnitId);
        ((ImageView) view.findViewById(viewBinder.mainImageId)).setImageDrawable(new ColorDrawable(Color.GRAY));
        ((ImageView) view.findViewById(viewBinder.iconImageId)).setImageDrawable(new ColorDrawable(Color.GRAY));
        ((ImageView) view.findViewById(viewBinder.privacyInformationIconImageId)).setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
