/*
 * Callback that receives an image ad's drawable once it has loaded.
 */
package ads.core;

import android.graphics.drawable.Drawable;

public interface ImageAdHost {
    void onImageLoaded(Drawable drawable);
}
