package ads.core;

/**
 * Told where the screen was touched (raw coordinates).
 */
public interface AdTouchHandler {
    void handleTouch(int x, int y);
}
