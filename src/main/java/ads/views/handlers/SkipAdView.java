/*
 * TextView for an ad's skip button; its AdPresenter is set from outside.
 */
package ads.views.handlers;

import android.content.Context;
import android.widget.TextView;

import ads.core.AdPresenter;

/**
 * The skip button of an ad.
 */
public class SkipAdView extends TextView {
    public static final String TAG = "SkipAdView";
    public AdPresenter presenter;

    public SkipAdView(Context context) {
        super(context);
    }
}
