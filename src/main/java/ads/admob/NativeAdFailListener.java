package ads.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import ads.manager.AdManager;

/**
 * On a native load failure, logs the placement and error code, then hands the stored activity,
 * view and position to retryBannerRender.
 */
public class NativeAdFailListener extends AdListener {
    public final GoogleAdManager manager;
    public final String placement;
    public final Activity activity;
    public final View view;
    public final int position;

    public NativeAdFailListener(GoogleAdManager manager, String placement, Activity activity, View view, int position) {
        this.manager = manager;
        this.placement = placement;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        AdManager.log(GoogleAdManager.TAG, "on native failed to load, placement = " + placement + ", code = " + errorCode);


        manager.retryBannerRender(activity, view, position);
    }
}
