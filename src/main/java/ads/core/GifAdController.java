/*
 * Controller for a GIF ad view: it keeps the context and host it is built with, and bind passes
 * the shown ad's content to the ad service under the key bindGif.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ad.AdService;

import ads.views.handlers.BaseAdView2;
import ads.views.model.AdContent;

public class GifAdController implements BaseAdView2.AdController {
    public final Context context;
    public final GifAdHost host;

    public GifAdController(Context context, GifAdHost host) {
        this.context = context;
        this.host = host;
    }

    /** Hands the shown ad to the ad service. */
    @Override
    public void bind(AdContent adInfo) {
        AdService.report("bindGif", adInfo);
    }
}
