// Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated as e.n.b.c.i.a.ji2).
package e.n.b.c.i.a;

import com.google.android.gms.ads.AdListener;

public class ji2 {
    public final AdListener listener;

    public ji2(AdListener listener) {
        this.listener = listener;
    }
}
