// Stand-in for Google Mobile Ads' NativeAdOptions (obfuscated as e.n.b.c.a.u.b_2) and its builder b_2.a.
package e.n.b.c.a.u;

import e.n.b.c.a.r;

public class b_2 {

    public static class a {
        public r d;

        public b_2 a() {
            return new b_2();
        }
    }
}
