package com.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.manager.AdManager;
import app.ads.manager.AdEventHandler;

import com.mail.outlook.hotmail.email.R;

/**
 * The house interstitial, shown when no network has one: the app's label and icon with a close
 * button. Closing it ends as a dismissed network interstitial does (onInterDismissed).
 */
public class FakeInterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_inter);
        AdManager adManager = AdManager.getInstance();
        ((TextView) findViewById(R.id.fake_inter_label)).setText(adManager.label);
        ((ImageView) findViewById(R.id.fake_inter_icon)).setImageDrawable(adManager.icon);
        findViewById(R.id.fake_inter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        adManager.onInterShown();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    public void close() {
        finish();
        AdEventHandler handler = new AdEventHandler();
        handler.adManager = AdManager.getInstance();
        handler.onInterDismissed();
    }
}
