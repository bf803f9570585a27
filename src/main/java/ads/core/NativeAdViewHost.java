package ads.core;

/**
 * A view that hosts a native ad.
 */
public interface NativeAdViewHost {
}
