// Stand-in for Google Mobile Ads' PublisherAdRequest (obfuscated as e.n.b.c.a.t.c_2): the request parcel a, built by c_2.a.
package e.n.b.c.a.t;

import e.n.b.c.i.a.rl2;
import e.n.b.c.i.a.ul2;

public class c_2 {
    public final rl2 a;

    public c_2(a builder) {
        this.a = new rl2(builder.a);
    }

    public static class a {
        public final ul2 a = new ul2();

        public c_2 a() {
            return new c_2(this);
        }
    }
}
