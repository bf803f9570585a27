// Stand-in for AndroidX AppCompat's AppCompatResources (obfuscated as c.b.d.a.a): hands on to the framework.
package c.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    /** The drawable with the given resource id. */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
