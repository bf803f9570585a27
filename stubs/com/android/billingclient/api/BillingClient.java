// Stand-in for the Play Billing library's BillingClient: a store where nothing has been bought; it answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static final List<String> purchases = new ArrayList<>();

    /** For tests only: records a purchase of the product, so that the store answers paid for it. */
    public static void recordPurchaseForTest(String productId) {
        purchases.add(productId);
    }

    /** For tests only: forgets every purchase. */
    public static void clearPurchasesForTest() {
        purchases.clear();
    }

    /** The products bought so far. */
    public List<String> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    /** Tries to buy the product: OK when it is bought, else BILLING_UNAVAILABLE (no store here). */
    public int launchBillingFlow(Activity activity, String productId) {
        return purchases.contains(productId) ? OK : BILLING_UNAVAILABLE;
    }
}
