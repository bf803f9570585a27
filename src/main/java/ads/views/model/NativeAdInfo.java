package ads.views.model;

/**
 * A native ad's click URL and the URL used when it has none.
 */
public class NativeAdInfo {
    private final String clickUrl;
    private final String fallbackUrl;

    public NativeAdInfo(String clickUrl, String fallbackUrl) {
        this.clickUrl = clickUrl;
        this.fallbackUrl = fallbackUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }
}
