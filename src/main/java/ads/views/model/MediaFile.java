package ads.views.model;

/**
 * A media file of an ad: where it is, how it is cached (2: in the cache) and its play time.
 */
public class MediaFile {
    public final String filePath;
    public final int cacheType;
    public final long duration;

    public MediaFile(String filePath, int cacheType, long duration) {
        this.filePath = filePath;
        this.cacheType = cacheType;
        this.duration = duration;
    }
}
