// Stand-in for Google Mobile Ads' AdLoader builder (obfuscated as e.n.b.c.i.a.yj2): holds the unit and listeners for the AdLoader.
package e.n.b.c.i.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadz;

public class yj2 {
    public final String unitId;
    public g5 loadedListener;
    public ji2 adListener;

    public yj2(String unitId) {
        this.unitId = unitId;
    }

    public void h3(g5 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void P2(ji2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void a5(zzadz options) throws RemoteException {
    }

    /** The built loader: this builder itself, which AdLoader reads. */
    public yj2 I6() throws RemoteException {
        return this;
    }
}
