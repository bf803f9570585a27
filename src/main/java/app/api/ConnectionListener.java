package app.api;

import android.os.Bundle;

/**
 * Told when the service connects or its connection is suspended.
 */
public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
