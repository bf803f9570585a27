// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated as e.n.b.c.a.j_2): its delegate a_4 loads and shows.
package e.n.b.c.a;

import android.content.Context;

import e.n.b.c.i.a.vl2;

public class j_2 {
    public final vl2 a_4 = new vl2();

    public j_2(Context context) {
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return a_4.loaded;
    }

    public void c(c_2 listener) {
        a_4.c(listener);
    }

    public void d(String adUnitId) {
        a_4.f = adUnitId;
    }

    public void f() {
        a_4.show();
    }
}
