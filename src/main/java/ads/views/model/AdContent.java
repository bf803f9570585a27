/*
 * Immutable pair of an ad's unique id and its media file; PlacementAdContent extends it.
 */
package ads.views.model;

/**
 * One ad content and its media file.
 */
public class AdContent {
    private final String uniqueId;
    /**
     * May be null; PlacementAdContent.getDuration then returns 0.
     */
    private final MediaFile mediaFile;

    public AdContent(String uniqueId, MediaFile mediaFile) {
        this.uniqueId = uniqueId;
        this.mediaFile = mediaFile;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }
}
