package ads.views.model;

/**
 * A content of a placement ad; contents sort by their play order.
 */
public class PlacementAdContent extends AdContent implements Comparable<PlacementAdContent> {
    public final String contentId;
    private final int playOrder;
    private final String extraInfo;

    public PlacementAdContent(String uniqueId, String contentId, int playOrder, MediaFile mediaFile, String extraInfo) {
        super(uniqueId, mediaFile);
        this.contentId = contentId;
        this.playOrder = playOrder;
        this.extraInfo = extraInfo;
    }

    /** The play time of its media file. */
    public long getDuration() {
        MediaFile mediaFile = getMediaFile();
        return mediaFile == null ? 0 : mediaFile.duration;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public int compareTo(PlacementAdContent other) {
        return Integer.compare(playOrder, other.playOrder);
    }
}
