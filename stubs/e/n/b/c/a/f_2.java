// Stand-in for Google Mobile Ads' AdSize (obfuscated as e.n.b.c.a.f_2): the adaptive banner size.
package e.n.b.c.a;

import android.content.Context;

public class f_2 {

    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
