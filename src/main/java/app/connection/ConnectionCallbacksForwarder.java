/*
 * Adapts a ConnectionListener to the ServiceClient.ConnectionCallbacks interface by handing each
 * callback and its argument unchanged to the wrapped listener.
 */
package app.connection;

import android.os.Bundle;

import app.api.ConnectionListener;

/**
 * Connected listener class
 *
 */
public final class ConnectionCallbacksForwarder implements ServiceClient.ConnectionCallbacks {

    /**
     * Public and final, so callers can read the wrapped listener back after construction.
     */
    public final ConnectionListener delegate;

    /**
     * Main constructor
     *
     * @param delegate the actual connected listener
     */
    public ConnectionCallbacksForwarder(ConnectionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        delegate.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }
}
