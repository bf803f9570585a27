// Stand-in for Google Mobile Ads' interstitial delegate (obfuscated as e.n.b.c.i.a.vl2): e() loads unit f, e_4 shows.
package e.n.b.c.i.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class vl2 {
    public String f;
    public final Manager e_4 = new Manager();
    private AdListener listener;
    private boolean loading;
    public boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean b() {
        return loading;
    }

    public void c(AdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper: loaded, or both failure forms when MobileAds does not fill. */
    public void e(rl2 request) {
        loading = true;
        handler.post(() -> {
            loading = false;
            if (MobileAds.fill) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }

    public void f(String method) {
    }

    /** Shows the loaded ad: opened, then closed. */
    public void show() {
        loaded = false;
        handler.post(listener::onAdOpened);
        handler.post(listener::onAdClosed);
    }

    /** The ad manager side of the delegate. */
    public class Manager {
        public void showInterstitial() throws RemoteException {
            show();
        }
    }
}
