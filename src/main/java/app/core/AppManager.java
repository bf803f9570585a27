/*
 * Application entry point. onCreate creates the shared Goldfinger instance and initialises
 * AdManager with a debug flag read from the app's debuggable bit. It then gives AdManager the app
 * name and launcher icon, and registers itself for activity lifecycle callbacks. Of those
 * callbacks, only onActivityResumed has a body.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import ads.manager.AdManager;

import com.mail.outlook.hotmail.email.R;

import co.infinum.goldfinger.Goldfinger;

/**
 * The application: sets up fingerprint authentication and the ad module, and keeps
 * AdManager.currentActivity on the resumed activity.
 */
public class AppManager extends Application implements Application.ActivityLifecycleCallbacks {
    public static Goldfinger goldfinger;

    @Override
    public void onCreate() {
        super.onCreate();
        goldfinger = new Goldfinger(this);
        // Masks the FLAG_DEBUGGABLE bit: a nonzero result means debuggable, so init gets true.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AdManager.getInstance().init(this, debuggable);
        AdManager.getInstance().setLabelAndIcon(getString(R.string.app_name), getDrawable(R.drawable.ic_launcher),
                R.drawable.ic_launcher);
        // Registered last; this class first sets currentActivity when an activity resumes, not at
        // startup.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only resumes update the field, so a paused or destroyed activity stays referenced until
        // another activity resumes.
        AdManager.currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
