// Stand-in for Google Mobile Ads' AdRequest (obfuscated as e.n.b.c.a.e_2) and its builder e_2.a.
package e.n.b.c.a;

public class e_2 {

    public e_2(a builder) {
    }

    public static class a {
    }
}
