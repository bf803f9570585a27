// Stand-in for Google Mobile Ads' loaded UnifiedNativeAd (obfuscated as e.n.b.c.i.a.y4): assets from the unit id, a plain icon c.
package e.n.b.c.i.a;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class y4 extends UnifiedNativeAd {
    public final Image c = new Image(new ColorDrawable(0xFF1E88E5));
    public final String unitId;
    /** The loader's AdListener, told of the impression when the ad's view is registered. */
    public final AdListener listener;

    public y4(String unitId, AdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getAdvertiser() {
        return unitId;
    }

    @Override
    public String getBody() {
        return "Ad of " + unitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return unitId;
    }

    @Override
    public Image getIcon() {
        return c;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    public static class Image extends NativeAd.Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }

        @Override
        public Drawable getDrawable() {
            return b;
        }
    }
}
