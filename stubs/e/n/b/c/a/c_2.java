// Stand-in for Google Mobile Ads' AdListener (obfuscated as e.n.b.c.a.c_2): every callback is empty.
package e.n.b.c.a;

public abstract class c_2 {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(k error) {
    }
}
