/*
 * Explains the remove-ads purchase. On create, and after each buy click, it refreshes the shared
 * BillingHelper and shows paid or unpaid in the status line. Buy launches the store flow for
 * remove_ads.
 */
package com.billing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import billing.BillingHelper;

import com.mail.outlook.hotmail.email.R;

/**
 * Explains removing ads and offers to buy it; the status line says whether it is paid.
 */
public class FeatureExplainerBillingActivity extends Activity {
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_explainer);
        status = findViewById(R.id.billing_status);
        showStatus();
        findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingHelper helper = BillingHelper.getInstance();
                helper.client.launchBillingFlow(FeatureExplainerBillingActivity.this, BillingHelper.REMOVE_ADS);
                // Refreshes right after launching the flow, so the line shows whatever the client
                // reports at that moment.
                showStatus();
            }
        });
    }

    /**
     * Refreshes first because adsRemoved is only a cached value, stale until refresh runs.
     */
    public void showStatus() {
        BillingHelper helper = BillingHelper.getInstance();
        helper.refresh();
        status.setText(helper.adsRemoved ? R.string.billing_paid : R.string.billing_unpaid);
    }
}
