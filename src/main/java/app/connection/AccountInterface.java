package app.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the account service; it declares no calls.
 */
public interface AccountInterface extends IInterface {

    /**
     * Local side of the interface: the binder is the object itself.
     */
    abstract class Stub extends Binder implements AccountInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
