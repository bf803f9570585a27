package ads.core;

import ads.views.model.PlacementAdContent;

/**
 * The placement ad and the content that it shows.
 */
public class PlacementState {
    public String adId;
    public String contentId;
    public PlacementAdContent currentContent;
}
