/*
 * Runs the placement tasks directly against a PPSPlacementView. It checks which contents
 * PlacementRegisterTask keeps from a list, and what the show, close, ready, mute, stop and unmute
 * tasks report to AdService.reports. setUp clears the reports and gives the view the ad id that
 * appears in every report. The content helper builds a PlacementAdContent whose media file has the
 * given path, cache type and duration.
 */
package ads.views.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.openalliance.ad.AdService;
import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.views.model.AdContent;
import ads.views.model.MediaFile;
import ads.views.model.PlacementAdContent;

@RunWith(RobolectricTestRunner.class)
public class PlacementTasksTest {
    private PPSPlacementView view;

    @Before
    public void setUp() {
        AdService.reports.clear();
        view = new PPSPlacementView(RuntimeEnvironment.getApplication());
        view.r.adId = "ad";
    }

    /**
     * The content id is "c-" plus the id and the extra info is "extra-" plus the id; the asserts
     * use these to tell which content became current.
     */
    private static PlacementAdContent content(String id, int order, String path, int cacheType, long duration) {
        return new PlacementAdContent(id, "c-" + id, order, new MediaFile(path, cacheType, duration), "extra-" + id);
    }

    @Test
    public void registerKeepsShowableContentsInPlayOrderWithRunningTotalsAndInitsOnce() {
        PlacementAdContent cached = content("cached", 2, "/cache/a.mp4", 2, 3000);
        PlacementAdContent provided = content("provided", 1, "content://media/b", 0, 5000);
        PlacementAdContent last = content("last", 3, null, 2, 2000);
        // Of these six, only provided (order 1), cached (order 2) and last (order 3) are expected
        // to be kept. In that order their durations are 5000, 3000 and 2000, so the running totals
        // are 5000, 8000 and 10000.
        List<AdContent> ads = Arrays.asList(cached, content("uncached", 0, "/sdcard/c.mp4", 0, 7000),
                new PlacementAdContent("noMedia", "c", 0, null, null),
                new AdContent("plain", new MediaFile(null, 2, 1000)), last, provided);
        view.M = true;
        // With M true and only the three dropped contents, nothing is registered and nothing is
        // reported.
        new PlacementRegisterTask(view, ads.subList(1, 4)).run();
        assertNull(view.u);
        assertEquals(0, view.F.length);

        view.M = false;
        // With M false, the kept contents are registered but nothing is reported.
        new PlacementRegisterTask(view, ads).run();
        assertEquals(Arrays.asList(provided, cached, last), view.t);
        assertArrayEquals(new int[] {5000, 8000, 10000}, view.F);
        assertSame(provided, view.u);
        assertSame(cached, view.v);
        assertSame(provided, view.r.currentContent);
        assertEquals("c-provided", view.r.contentId);
        assertEquals(5000, view.s.duration);
        assertEquals("extra-provided", view.s.extraInfo);
        assertSame(provided, view.A.content);
        assertSame(cached, view.B.content);
        assertTrue(AdService.reports.isEmpty());

        // With M true, two runs give a single initPlacement report, which carries the first
        // content's id.
        view.M = true;
        new PlacementRegisterTask(view, ads).run();
        new PlacementRegisterTask(view, ads).run();
        assertEquals(Collections.singletonList(Arrays.asList("initPlacement", "ad", "c-provided")), AdService.reports);
    }

    @Test
    public void showCloseReadyMuteStopAndUnmuteReportThroughTheHelper() {
        view.r.contentId = "c1";
        new PlacementShowTask(view, "ad", "c1", 1).run();
        new PlacementCloseTask(view).run();
        // The ready task reports nothing; only show, close and the two mute changes appear in the
        // list below.
        new PlacementReadyTask(view).run();
        assertTrue(view.q);
        new PlacementMuteTask(view).run();
        assertTrue(view.H);

        // Mute runs both before and after the media views exist. Stop reaches only A, and unmute
        // with A nulled still unmutes B.
        view.A = new PlacementMediaView(view.getContext());
        view.B = new PlacementMediaView(view.getContext());
        new PlacementMuteTask(view).run();
        assertTrue(view.A.muted && view.B.muted);
        new PlacementStopTask(view).run();
        assertTrue(view.A.stopped);
        assertFalse(view.B.stopped);
        view.A = null;
        new PlacementUnmuteTask(view).run();
        assertFalse(view.H);
        assertFalse(view.B.muted);
        assertEquals(Arrays.asList(
                Arrays.asList("placementShow", "ad", "c1", 1, -1, -1),
                Arrays.asList("closePlacement", "ad", "c1", 0, 0, null),
                Arrays.asList("setMuted", "ad", "c1", true),
                Arrays.asList("setMuted", "ad", "c1", false)), AdService.reports);
    }
}
