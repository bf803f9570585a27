package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of a bound service; holds the listener types its connection reports to.
 */
public interface ServiceClient {

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
