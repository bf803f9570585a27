package com.hgd.allemail_common.activity;

import android.app.Activity;
import android.os.Bundle;

import ads.manager.AdManager;
import app.home.HomeFragment;

/**
 * The home screen's activity: shows HomeFragment; back asks before leaving.
 */
public class MainActivity extends Activity {

    /** Handed to PrimaryNullTask, which ignores it. */
    public static class PrimaryHandler {
    }

    /** Handed to SecondaryNullTask, which ignores it. */
    public static class SecondaryHandler {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HomeFragment(), HomeFragment.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance().showExitDialog(this, null);
    }
}
