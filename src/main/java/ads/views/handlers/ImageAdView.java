/*
 * Ad view for a still-image creative. The constructor inflates the image layout into this view,
 * keeps its content ImageView and creates an ImageAdController. When the controller reports a
 * loaded drawable, the image is set first and only then is the controller bound to adInfo.
 */
package ads.views.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mail.outlook.hotmail.email.R;

import ads.core.AdLog;
import ads.core.ImageAdController;
import ads.core.ImageAdHost;

public class ImageAdView extends BaseAdView2 implements ImageAdHost {
    public ImageView imageView;

    @Override
    public boolean isReady() {
        return true;
    }

    public ImageAdView(Context context) {
        super(context);
        RelativeLayout.inflate(context, R.layout.hiad_view_image_ad, this);
        this.imageView = (ImageView) findViewById(R.id.iv_ad_content);
        this.controller = new ImageAdController(context, this);
    }

    @Override // ads.core.ImageAdHost
    public void onImageLoaded(Drawable drawable) {
        AdLog.info("PPSImageView", "onAdImageLoaded - set image to view");
        this.imageView.setImageDrawable(drawable);
        this.controller.bind(this.adInfo);
    }
}
