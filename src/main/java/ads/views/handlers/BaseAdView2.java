package ads.views.handlers;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.core.AdPresenter;
import ads.views.model.AdContent;

/**
 * An ad view that shows adInfo and binds it through its controller once shown.
 */
public abstract class BaseAdView2 extends RelativeLayout {
    public AdController controller;
    public AdContent adInfo;
    public AdPresenter presenter;

    public BaseAdView2(Context context) {
        super(context);
    }

    public abstract boolean isReady();

    /** The ad is on screen. */
    public void onShown() {
        setVisibility(VISIBLE);
    }

    public interface AdController {
        void bind(AdContent adInfo);
    }
}
