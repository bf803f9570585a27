// Stand-in for Google Mobile Ads' loaded UnifiedNativeAd (obfuscated as e.n.b.c.i.a.y4): assets from the unit id, a plain icon c.
package e.n.b.c.i.a;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import e.n.b.c.a.c_2;
import e.n.b.c.a.u.g_2;

public class y4 extends g_2 {
    public final Image c = new Image(new ColorDrawable(0xFF1E88E5));
    public final String unitId;
    /** The loader's AdListener, told of the impression when the ad's view is registered. */
    public final c_2 listener;

    public y4(String unitId, c_2 listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return unitId;
    }

    @Override
    public String c() {
        return "Ad of " + unitId;
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return unitId;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }
    }
}
