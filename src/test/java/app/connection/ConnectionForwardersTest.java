/*
 * Checks that ConnectionCallbacksForwarder and ConnectionFailedForwarder pass each ServiceClient
 * callback to the wrapped ConnectionListener or failure handler with the same argument object. All
 * three calls append to one list, so its size and order also show that each call reached the
 * delegate exactly once.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ConnectionListener;

@RunWith(RobolectricTestRunner.class)
public class ConnectionForwardersTest {

    @Test
    public void eachCallbackReachesTheDelegateUnchanged() {
        List<Object> calls = new ArrayList<>();
        ServiceClient.ConnectionCallbacks callbacks = new ConnectionCallbacksForwarder(new ConnectionListener() {
            @Override
            public void onConnected(Bundle connectionHint) {
                calls.add(connectionHint);
            }

            @Override
            public void onConnectionSuspended(int cause) {
                calls.add(cause);
            }
        });
        // calls::add serves as the failure handler, so that handler is a single-method type taking
        // the ConnectionResult.
        ServiceClient.ConnectionFailedListener failed = new ConnectionFailedForwarder(calls::add);
        Bundle hint = new Bundle();
        ConnectionResult result = new ConnectionResult();

        callbacks.onConnected(hint);
        callbacks.onConnectionSuspended(2);
        failed.onConnectionFailed(result);

        assertEquals(3, calls.size());
        assertSame(hint, calls.get(0));
        // The suspension cause is stored in the list as a boxed Integer, which assertEquals
        // compares with the boxed 2.
        assertEquals(2, calls.get(1));
        assertSame(result, calls.get(2));
    }
}
