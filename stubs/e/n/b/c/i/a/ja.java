// Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated as e.n.b.c.i.a.ja).
package e.n.b.c.i.a;

public class ja {
}
