// Stand-in for Google Mobile Ads' AdLoader builder task (obfuscated as e.n.b.c.i.a.fj2): b() makes the loader builder for the unit.
package e.n.b.c.i.a;

import android.content.Context;

public class fj2 {
    public final String unitId;

    public fj2(yi2 clientFactory, Context context, String unitId, ja adapterCreator) {
        this.unitId = unitId;
    }

    public yj2 b(Context context, boolean remote) {
        return new yj2(unitId);
    }
}
