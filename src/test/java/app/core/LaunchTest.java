/*
 * Launches the app from its launcher intent under Robolectric, following SplashActivity to
 * MainActivity and printing the text visible there. A local feed server from FeedServer runs once
 * for the whole class, and AdManager and CallableRegistry statics are cleared after each test.
 * screenText walks the view tree depth-first, collecting the text of visible TextViews and
 * skipping hidden subtrees.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hgd.allemail_common.activity.MainActivity;
import com.hgd.allemail_common.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.manager.AdManager;
import app.ads.manager.CallableRegistry;
import feed.FeedServer;

/**
 * Starts the app as a phone would and prints the screen it lands on; the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static HttpServer feedServer;

    @BeforeClass
    public static void startFeed() throws Exception {
        feedServer = FeedServer.start();
    }

    @AfterClass
    public static void stopFeed() {
        // stop(0) shuts the server down without waiting for open exchanges to finish.
        feedServer.stop(0);
    }

    @After
    public void resetStatics() {
        AdManager.instance = null;
        AdManager.networkOrder = null;
        AdManager.currentActivity = null;
        CallableRegistry.instance = null;
    }

    @Test
    public void theLauncherActivityLandsOnTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that Robolectric created the app's own AppManager from the manifest rather than
        // a default Application.
        assertTrue(app instanceof AppManager);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper's clock 20 seconds, so timed work posted by the splash runs
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The feed arrives from the stand-in server on another thread; its answer is posted.
        for (int i = 0; i < 50 && !screenText(main.getWindow().getDecorView()).contains("Outlook"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String screen = screenText(main.getWindow().getDecorView());
        // Printed before the asserts, so the output shows the screen even when they fail.
        System.out.println("Resumed activity: " + AdManager.currentActivity.getClass().getName() + "\nScreen:" + screen);
        // AdManager.currentActivity is expected to follow the resumed activity, here MainActivity.
        assertEquals(main, AdManager.currentActivity);
        assertTrue(screen.contains("Outlook"));
    }

    private static String screenText(View view) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // TextViews with empty text are skipped, so blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
