// Stand-in for Google Mobile Ads' client singleton (obfuscated as e.n.b.c.i.a.kj2): j.b is the client factory.
package e.n.b.c.i.a;

public class kj2 {
    public static final kj2 j = new kj2();

    public final yi2 b = new yi2();
}
