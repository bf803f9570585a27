// Stand-in for Google Mobile Ads' AdLoader (obfuscated as e.n.b.c.a.d_2): b(request) loads a native ad for the builder's unit.
package e.n.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.n.b.c.i.a.y4;
import e.n.b.c.i.a.yj2;

public class d_2 {
    public final yj2 builder;

    public d_2(Context context, yj2 builder) {
        this.builder = builder;
    }

    /** Answers on the main looper: the loaded ad, or both failure forms when MobileAds does not fill. */
    public void b(e.n.b.c.a.t.c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 listener = builder.adListener.listener;
            if (e.j.a.a.e_2.fill) {
                builder.loadedListener.listener.onUnifiedNativeAdLoaded(new y4(builder.unitId, listener));
            } else {
                listener.onAdFailedToLoad(3);
                listener.onAdFailedToLoad(new k(3, "No fill"));
            }
        });
    }
}
