package ads.admob;

/**
 * Ad settings shared by the Google handlers.
 */
public class AdSettings {
    /** While set, GoogleAdManager shows no interstitial. */
    public static boolean interstitialClicked = false;
}
