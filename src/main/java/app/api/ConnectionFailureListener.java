package app.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when connecting to the service fails.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
