/*
 * AdListener whose only override, the int error-code failure callback, passes the captured
 * activity, view and position to the owner's retryBannerRender; successful loads keep the base
 * AdListener behaviour.
 */
package ads.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class FallbackAdListener extends AdListener {

    public final AdMobProvider owner;
    public final Activity activity;
    public final View view;
    public final int position;

    public FallbackAdListener(AdMobProvider owner, Activity activity, View view, int position) {
        this.owner = owner;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        owner.retryBannerRender(activity, view, position);
    }
}
