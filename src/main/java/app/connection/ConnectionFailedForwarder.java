/*
 * Adapts a ConnectionFailureListener to ServiceClient.ConnectionFailedListener by handing each
 * ConnectionResult straight to the wrapped listener.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

import app.api.ConnectionFailureListener;

/**
 * Failed listener class
 *
 */
public final class ConnectionFailedForwarder implements ServiceClient.ConnectionFailedListener {

    public final ConnectionFailureListener delegate;

    /**
     * main constructor
     *
     * @param delegate the actual listener
     */
    public ConnectionFailedForwarder(ConnectionFailureListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The result is passed through as is, with no inspection, retry or resolution here.
        delegate.onConnectionFailed(result);
    }
}
