// Stand-in for Google Mobile Ads' PublisherInterstitialAd (obfuscated as e.n.b.c.a.t.d_2): its delegate a_4 loads and shows.
package e.n.b.c.a.t;

import android.content.Context;

import e.n.b.c.i.a.vl2;

public class d_2 {
    public final vl2 a_4 = new vl2();

    public d_2(Context context) {
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return a_4.loaded;
    }
}
