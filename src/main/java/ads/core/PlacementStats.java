package ads.core;

/**
 * The duration and extra info of the content that is shown.
 */
public class PlacementStats {
    public long duration;
    public String extraInfo;
}
