// Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated as e.n.b.c.i.a.ji2).
package e.n.b.c.i.a;

import e.n.b.c.a.c_2;

public class ji2 {
    public final c_2 listener;

    public ji2(c_2 listener) {
        this.listener = listener;
    }
}
