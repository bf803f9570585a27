package ads.core;

import android.view.View;

public class AdViewUtils {
    /** Hides the view, if there is one. */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
