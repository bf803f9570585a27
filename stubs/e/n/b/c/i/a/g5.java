// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (obfuscated as e.n.b.c.i.a.g5).
package e.n.b.c.i.a;

import e.n.b.c.a.u.g_2;

public class g5 {
    public final g_2.a listener;

    public g5(g_2.a listener) {
        this.listener = listener;
    }
}
