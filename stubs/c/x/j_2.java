// Stand-in for AndroidX Preference's PreferenceManager (obfuscated as c.x.j_2): hands on to the framework.
package c.x;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class j_2 {
    /** The default SharedPreferences of the given context. */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
