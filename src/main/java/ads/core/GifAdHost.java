/*
 * Callback that receives a loaded GIF, whose drawable may be null.
 */
package ads.core;

public interface GifAdHost {
    void onGifLoaded(GifAdInfo gifAdInfo);
}
