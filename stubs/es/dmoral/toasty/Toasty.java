// Stand-in for the Toasty library (es.dmoral.toasty.Toasty): coloured framework Toasts with an icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    /** The typeface that the toasts use. */
    public static Typeface currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /**
     * A toast on a tintColor background (when shouldTint) whose text, and icon when withIcon, take
     * textColor.
     */
    @SuppressWarnings("deprecation")
    public static Toast custom(Context context, CharSequence text, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTypeface(currentTypeface);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(24, 16, 24, 16);
        if (shouldTint) {
            view.setBackgroundColor(tintColor);
        }
        if (withIcon && icon != null) {
            icon.setTint(textColor);
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }

    /** An error toast: white text on red. */
    public static Toast error(Context context, CharSequence text) {
        return custom(context, text, context.getDrawable(android.R.drawable.ic_delete), 0xFFD50000, 0xFFFFFFFF,
                Toast.LENGTH_SHORT, true, true);
    }

    /** An info toast: white text on blue. */
    public static Toast info(Context context, CharSequence text) {
        return custom(context, text, context.getDrawable(android.R.drawable.ic_dialog_info), 0xFF3F51B5, 0xFFFFFFFF,
                Toast.LENGTH_SHORT, true, true);
    }
}
