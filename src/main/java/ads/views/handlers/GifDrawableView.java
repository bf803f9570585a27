/*
 * setPlayCallback has to be called before setGifDrawable, because both paths of setGifDrawable
 * call the callback without a null check.
 */
package ads.views.handlers;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import ads.core.GifAdInfo;
import ads.core.GifPlayCallback;

/**
 * Shows a GIF and tells its callback when it starts playing or cannot play.
 */
public class GifDrawableView extends ImageView {
    private GifPlayCallback playCallback;

    public GifDrawableView(Context context) {
        super(context);
    }

    public void setPlayCallback(GifPlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public void setGifDrawable(GifAdInfo gifAdInfo) {
        // A null drawable ends the call here: nothing is set and only onPlayError is called.
        if (gifAdInfo.drawable == null) {
            playCallback.onPlayError();
            return;
        }
        setImageDrawable(gifAdInfo.drawable);
        // A drawable that is not Animatable shows as a still image and still counts as a start.
        if (gifAdInfo.drawable instanceof Animatable) {
            ((Animatable) gifAdInfo.drawable).start();
        }
        playCallback.onPlayStart();
    }
}
