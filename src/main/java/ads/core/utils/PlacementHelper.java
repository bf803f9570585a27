/*
 * Static helpers for placement ads: a null-or-empty collection check, plus calls that pass a
 * placement's init, close and mute events to the ad service, keyed by ad id and content id.
 */
package ads.core.utils;

import com.huawei.openalliance.ad.AdService;

import java.util.Collection;

public class PlacementHelper {
    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static void initPlacement(String adId, String contentId) {
        AdService.report("initPlacement", adId, contentId);
    }

    public static void closePlacement(String adId, String contentId, int playedTime, int playedProgress, String extraInfo) {
        AdService.report("closePlacement", adId, contentId, playedTime, playedProgress, extraInfo);
    }

    public static void setMuted(String adId, String contentId, boolean muted) {
        AdService.report("setMuted", adId, contentId, muted);
    }
}
