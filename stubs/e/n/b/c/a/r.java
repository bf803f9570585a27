// Stand-in for Google Mobile Ads' VideoOptions (obfuscated as e.n.b.c.a.r) and its builder r.a.
package e.n.b.c.a;

public class r {

    public static class a {
        public boolean a;

        public r a() {
            return new r();
        }
    }
}
