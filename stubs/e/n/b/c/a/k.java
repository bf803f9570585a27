// Stand-in for Google Mobile Ads' LoadAdError (obfuscated as e.n.b.c.a.k): code a, message b.
package e.n.b.c.a;

public class k {
    public final int a;
    public final String b;

    public k(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
