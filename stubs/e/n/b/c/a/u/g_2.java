// Stand-in for Google Mobile Ads' UnifiedNativeAd (obfuscated as e.n.b.c.a.u.g_2) and its loaded listener g_2.a.
package e.n.b.c.a.u;

public abstract class g_2 {

    /** Destroys the ad. */
    public abstract void a();

    public abstract String b();  // advertiser

    public abstract String c();  // body

    public abstract String d();  // call to action

    public abstract String e();  // headline

    public abstract String f();  // price

    public abstract Double g();  // star rating

    public abstract String h();  // store

    public interface a {
        void onUnifiedNativeAdLoaded(g_2 ad);
    }
}
