// Stand-in for AndroidX Core's ContextCompat (obfuscated as c.j.c.a): hands on to the framework.
package c.j.c;

import android.content.Context;

public class a {
    /** The colour with the given resource id. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
