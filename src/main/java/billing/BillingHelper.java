/*
 * Lazily created process-wide singleton holding a billing client and a cached adsRemoved flag.
 * refresh recomputes the flag from whether the queried purchases contain remove_ads, so callers
 * refresh before reading it.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.mail.outlook.hotmail.email.R;

/**
 * Keeps what the store says about the remove-ads purchase.
 */
public class BillingHelper {
    public static final String REMOVE_ADS = "remove_ads";
    public static BillingHelper instance;

    public final BillingClient client = new BillingClient();
    public boolean adsRemoved = false;

    /**
     * The first call creates the helper, and later calls return that same object.
     */
    public static BillingHelper getInstance() {
        if (instance == null) {
            instance = new BillingHelper();
        }
        return instance;
    }

    /**
     * Reads the billing_enabled boolean resource and does not consult the client.
     */
    public static boolean isBillingEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.billing_enabled);
    }

    /** Asks the store again for the purchases. */
    public void refresh() {
        adsRemoved = client.queryPurchases().contains(REMOVE_ADS);
    }
}
