/*
 * Robolectric tests of the home screen: each one starts MainActivity, takes HomeFragment by its
 * tag and checks its grids, toasts, stored state and the intents it starts. A local feed server
 * runs around every test, and the services grid fills only after a background fetch, so tests poll
 * with waitFor while idling the main looper. Launches pass through an interstitial flow first, so
 * started() moves the clock on six seconds before draining the started intents, and opened() picks
 * one of them by action and data prefix.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.rate.RateDialog;

import com.hgd.allemail_common.activity.MainActivity;
import com.mail.outlook.hotmail.email.R;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Started fresh before each test by FeedServer.start() and stopped in stopFeed, so every test
     * gets its own feed.
     */
    private HttpServer server;
    /**
     * Both are set by show(); calling show() again replaces them with a new activity, which is how
     * recents are checked across a restart.
     */
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Before
    public void startFeed() throws Exception {
        server = FeedServer.start();
    }

    @After
    public void stopFeed() {
        server.stop(0);
    }

    /**
     * setup() drives the new activity through create, start and resume, so the fragment is
     * attached when it is looked up; the lookup uses the framework FragmentManager, and a missing
     * fragment comes back as null.
     */
    private HomeFragment show() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return (HomeFragment) activity.getFragmentManager().findFragmentByTag(HomeFragment.TAG);
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about five seconds of real time: the sleep lets
     * the fetch thread finish, and idle() then runs whatever it posted to the main looper. The
     * final assert fails the test if the condition never held.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; tries < 250 && !done.getAsBoolean(); tries++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The grid has no adapter until the feed answer is delivered, so a non-null adapter marks the
     * load as done.
     */
    private GridView servicesFromFeed() throws InterruptedException {
        GridView services = activity.findViewById(R.id.services_grid);
        waitFor(() -> services.getAdapter() != null);
        return services;
    }

    /**
     * Clicks through the list's item listener with no item view and an id equal to the position.
     */
    private void tap(int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        list.performItemClick(null, position, position);
    }

    private String name(int gridId, int position) {
        return ((GridView) activity.findViewById(gridId)).getItemAtPosition(position).toString();
    }

    /** The intents started so far, after the interstitial flow has had time to end. */
    private List<Intent> started() {
        // Advances the Robolectric clock rather than sleeping, so delayed work on the main looper
        // runs at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so a later call sees only intents
        // started after this one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }

    /**
     * The first drained intent with the action wins; a null prefix matches on action alone, and an
     * intent without data never matches a prefix. Intents that do not match are drained as well.
     * fail throws, so the final return is not reached.
     */
    private Intent opened(String action, String dataPrefix) {
        for (Intent intent : started()) {
            if (action.equals(intent.getAction()) && (dataPrefix == null
                    || (intent.getDataString() != null && intent.getDataString().startsWith(dataPrefix)))) {
                return intent;
            }
        }
        fail("nothing started: " + action + " " + dataPrefix);
        return null;
    }

    /**
     * The feed holds seven apps: the first four make the first row, which is all the grid shows,
     * and the other three wait as overflow.
     */
    @Test
    public void feedShowsFirstRowAndKeepsTheRest() throws Exception {
        HomeFragment home = show();
        GridView services = servicesFromFeed();
        assertEquals(4, home.firstRowApps.size());
        assertEquals(3, home.overflowApps.size());
        assertEquals(4, services.getCount());
        assertEquals("Outlook", name(R.id.services_grid, 0));
        assertEquals("https://mail.google.com/", home.firstRowApps.get(1).url);
    }

    @Test
    public void feedErrorIsLoggedAndGridKeepsWhatItShows() throws Exception {
        // Stopping the server before the activity starts makes the fetch fail; the test then waits
        // for the fragment's log line instead of an adapter, which must stay null.
        server.stop(0);
        HomeFragment home = show();
        waitFor(() -> ShadowLog.getLogsForTag(HomeFragment.TAG).stream()
                .anyMatch(log -> log.msg.equals("feed not loaded")));
        assertNull(((GridView) activity.findViewById(R.id.services_grid)).getAdapter());
        assertTrue(home.firstRowApps.isEmpty());
    }

    @Test
    public void moreShowsFirstRowThenOverflowAndHides() throws Exception {
        show();
        GridView services = servicesFromFeed();
        View more = activity.findViewById(R.id.more_button);
        // More appends the overflow after the first row: 4 + 3 = 7 items, Outlook still first and
        // the first overflow app at position 4, and the button goes away.
        more.performClick();
        assertEquals(7, services.getCount());
        assertEquals("Outlook", name(R.id.services_grid, 0));
        assertEquals("Proton Mail", name(R.id.services_grid, 4));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void serviceTapToastsRecordsRecentAndOpensAfterInterstitial() throws Exception {
        HomeFragment home = show();
        servicesFromFeed();
        // Position 1 is Gmail. Toast, section, pending icon URL and the recents entry are all in
        // place before started() lets the interstitial run; the view intent then carries the
        // Custom Tabs session extra.
        tap(R.id.services_grid, 1);
        assertEquals("Gmail", ShadowToast.getTextOfLatestToast());
        assertEquals("Gmail", home.lastSection);
        assertEquals("https://mail.google.com/favicon.ico", home.pendingUrl);
        assertEquals("Gmail", name(R.id.recents_grid, 0));
        Intent view = opened(Intent.ACTION_VIEW, "https://mail.google.com/");
        assertTrue(view.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void recentsNewestFirstOnceAndKeptInPrefs() throws Exception {
        show();
        servicesFromFeed();
        tap(R.id.services_grid, 0);
        tap(R.id.services_grid, 1);
        // Reset so that the recents tap can be shown to raise no toast.
        ShadowToast.reset();
        // Tapping Outlook then Gmail gives recents Gmail, Outlook; tapping recents position 1
        // (Outlook) moves it to the front, giving Outlook, Gmail with the count still 2, so a
        // repeat is not added twice.
        tap(R.id.recents_grid, 1);
        assertEquals(0, ShadowToast.shownToastCount());
        GridView recents = activity.findViewById(R.id.recents_grid);
        assertEquals(2, recents.getCount());
        assertEquals("Outlook", name(R.id.recents_grid, 0));
        assertEquals("Gmail", name(R.id.recents_grid, 1));
        opened(Intent.ACTION_VIEW, "https://outlook.live.com/mail/");

        // A fresh activity after destroy must read the same order back from preferences.
        controller.pause().stop().destroy();
        show();
        assertEquals("Outlook", name(R.id.recents_grid, 0));
        assertEquals("Gmail", name(R.id.recents_grid, 1));
    }

    @Test
    public void mailAppTapStartsEmailAppChooserAfterInterstitial() {
        HomeFragment home = show();
        // The mail app grid needs no feed, so there is no wait; the single intent started must be
        // a chooser around an intent in the app email category.
        tap(R.id.mail_app_grid, 0);
        assertEquals(activity.getString(R.string.phone_mail_app), home.lastSection);
        List<Intent> intents = started();
        assertEquals(1, intents.size());
        assertEquals(Intent.ACTION_CHOOSER, intents.get(0).getAction());
        Intent target = intents.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(target.hasCategory(Intent.CATEGORY_APP_EMAIL));
    }

    @Test
    public void articleOpensItsUrlAsInformation() {
        HomeFragment home = show();
        // The article at position 1 opens its page and records the Information section and icon.
        tap(R.id.articles_list, 1);
        assertEquals("Information", home.lastSection);
        assertEquals("https://img.icons8.com/bubbles/2x/information.png", home.pendingUrl);
        opened(Intent.ACTION_VIEW, "https://consumer.ftc.gov/articles/");
    }

    @Test
    public void buttonsOpenInboxCalendarAndCompose() {
        show();
        // Each opened() drains what came before, so every button is checked against only its own
        // launch.
        activity.findViewById(R.id.inbox_button).performClick();
        opened(Intent.ACTION_VIEW, "https://outlook.live.com/mail/0/inbox");
        activity.findViewById(R.id.calendar_button).performClick();
        opened(Intent.ACTION_VIEW, activity.getString(R.string.calendar_url));
        activity.findViewById(R.id.compose_button).performClick();
        // Compose goes through a chooser around a SENDTO mailto whose body query ends with the
        // signature.
        Intent mail = opened(Intent.ACTION_CHOOSER, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().getQueryParameter("body").endsWith("Sent using Email Hub"));
    }

    @Test
    public void settingCardsViewShareAndOpenRememberingTheUrl() {
        HomeFragment home = show();
        // Cards 0 to 2 open the options page, share the store link for this package through a
        // chooser, and open the security page.
        tap(R.id.cards_list, 0);
        opened(Intent.ACTION_VIEW, "https://outlook.live.com/mail/0/options");
        tap(R.id.cards_list, 1);
        Intent share = opened(Intent.ACTION_CHOOSER, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
        tap(R.id.cards_list, 2);
        opened(Intent.ACTION_VIEW, "https://www.cisa.gov/secure-our-world");
        // The opened-cards set is read after pause, so it covers what the fragment has stored by
        // onPause.
        controller.pause();
        assertTrue(home.prefs.getStringSet(activity.getString(R.string.cardsOpenedSet), null)
                .contains("https://www.cisa.gov/secure-our-world"));
    }

    @Test
    public void rateUsFeedbackMailsThenRatingSavesAndOpensStore() {
        HomeFragment home = show();
        // Card 3 opens the rate dialog while a network is reported; its feedback button starts a
        // chooser around a mailto for the feedback address.
        tap(R.id.cards_list, 3);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.feedback_button).performClick();
        Intent mail = opened(Intent.ACTION_CHOOSER, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + activity.getString(R.string.email_feedback), mail.getDataString());

        tap(R.id.cards_list, 3);
        dialog = (RateDialog) ShadowDialog.getLatestDialog();
        // Rating stores Show_rate and opens the Play Store page; a later tap on card 3 leaves the
        // latest dialog unchanged, so no new dialog appears.
        dialog.findViewById(R.id.rate_button).performClick();
        assertTrue(home.prefs.getBoolean("Show_rate", false));
        opened(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=");

        tap(R.id.cards_list, 3);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateUsWithoutConnectionToasts() {
        show();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, card 3 shows no dialog, only a toast whose view is a TextView
        // holding the message.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(R.id.cards_list, 3);
        assertNull(ShadowDialog.getLatestDialog());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("Connection not available", toast.getText().toString());
    }
}
