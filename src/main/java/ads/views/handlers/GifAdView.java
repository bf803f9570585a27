/*
 * Ad view that shows a GIF creative on top of BaseAdView2, driven by a GifAdController created in
 * the constructor. When the controller delivers loaded GIF data, the first call creates a
 * center-cropped GifDrawableView that fills the layout and attaches play callbacks; later calls
 * only swap the drawable on the existing view. The first play start calls onShown and binds the
 * controller to adInfo, while a play error reports code -301 to the presenter and releases it.
 */
package ads.views.handlers;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.core.AdLog;
import ads.core.AdPresenter;
import ads.core.GifAdController;
import ads.core.GifAdHost;
import ads.core.GifAdInfo;
import ads.core.GifPlayCallback;

public class GifAdView extends BaseAdView2 implements GifAdHost {
    public GifDrawableView gifView;
    /**
     * Keeps onShown and bind to one run per view, even if the GIF restarts and onPlayStart fires
     * again.
     */
    public boolean gifShown = false;

    @Override
    public boolean isReady() {
        return true;
    }

    public GifAdView(Context context) {
        super(context);
        this.controller = new GifAdController(context, this);
    }

    @Override // ads.core.GifAdHost
    public void onGifLoaded(final GifAdInfo gifAdInfo) {
        AdLog.info("PPSGifView", "onAdGifLoaded");
        GifDrawableView gifDrawableView = this.gifView;
        if (gifDrawableView == null) {
            this.gifView = new GifDrawableView(getContext());
            this.gifView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.gifView.setPlayCallback(new GifPlayCallback() {

                @Override // ads.core.GifPlayCallback
                public void onPlayStart() {
                    if (!GifAdView.this.gifShown) {
                        AdLog.info("PPSGifView", "gif image show");
                        GifAdView.this.gifShown = true;
                        GifAdView.this.onShown();
                        GifAdView baseView = GifAdView.this;
                        baseView.controller.bind(baseView.adInfo);
                    }
                }

                @Override // ads.core.GifPlayCallback
                public void onPlayError() {
                    ((AdPresenter) GifAdView.this.presenter).onError(-301);
                    GifAdView.this.presenter.release();
                }
            });
            this.gifView.setGifDrawable(gifAdInfo);
            addView(this.gifView, new RelativeLayout.LayoutParams(-1, -1));
            return;
        }
        gifDrawableView.setGifDrawable(gifAdInfo);
    }
}
