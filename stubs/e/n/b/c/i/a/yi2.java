// Stand-in for Google Mobile Ads' client factory (obfuscated as e.n.b.c.i.a.yi2).
package e.n.b.c.i.a;

public class yi2 {
}
