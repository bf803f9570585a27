// Stand-in for AndroidX AppCompat's AlertDialog (obfuscated as c.b.c.i_2): a framework AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class i_2 extends AlertDialog {

    public i_2(Context context) {
        super(context);
    }

    /** The builder: d(View) sets the content view, a() creates the dialog. */
    public static class a {
        public final Context context;
        public View view;

        public a(Context context) {
            this.context = context;
        }

        public a d(View view) {
            this.view = view;
            return this;
        }

        public i_2 a() {
            i_2 dialog = new i_2(context);
            dialog.setView(view);
            return dialog;
        }
    }
}
