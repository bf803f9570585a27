/*
 * Told whether a GIF began playing or could not play.
 */
package ads.core;

public interface GifPlayCallback {
    void onPlayStart();

    void onPlayError();
}
