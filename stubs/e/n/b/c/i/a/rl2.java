// Stand-in for Google Mobile Ads' request parcel (obfuscated as e.n.b.c.i.a.rl2): carries the builder's network extras.
package e.n.b.c.i.a;

import android.os.Bundle;

public class rl2 {
    public final Bundle networkExtras;

    public rl2(ul2 builder) {
        this.networkExtras = builder.b;
    }
}
