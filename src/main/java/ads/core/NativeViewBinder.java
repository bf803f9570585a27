package ads.core;

/**
 * Binds to a native ad view.
 */
public interface NativeViewBinder {
}
