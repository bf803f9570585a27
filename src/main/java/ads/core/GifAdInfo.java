package ads.core;

import android.graphics.drawable.Drawable;

/**
 * A loaded GIF; no drawable means it could not be decoded.
 */
public class GifAdInfo {
    public final Drawable drawable;

    public GifAdInfo(Drawable drawable) {
        this.drawable = drawable;
    }
}
