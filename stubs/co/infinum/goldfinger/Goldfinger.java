// Stand-in for the Goldfinger fingerprint library (co.infinum.goldfinger.Goldfinger): drives the framework's FingerprintManager.
package co.infinum.goldfinger;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * This stub is a class with a public constructor over the framework FingerprintManager, whereas
 * the library's Goldfinger is an interface built through Goldfinger.Builder.
 */
@SuppressWarnings("deprecation")
public class Goldfinger {

    /** The reasons an authentication reports. */
    public enum Reason {
        AUTHENTICATION_SUCCESS, AUTHENTICATION_FAIL, USER_CANCELED, CANCELED, TIMEOUT, LOCKOUT
    }

    /** One authentication result with its reason. */
    public static class Result {
        private final Reason reason;

        public Result(Reason reason) {
            this.reason = reason;
        }

        public Reason reason() {
            return reason;
        }
    }

    /** The callback: onError for an error, onResult for each result. */
    public interface Callback {
        void onError(Exception e);

        void onResult(Result result);
    }

    public final FingerprintManager fingerprintManager;

    public Goldfinger(Context context) {
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    /** Whether fingerprint authentication can run: hardware present and a fingerprint enrolled. */
    public boolean canAuthenticate() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /** Starts an authentication that reports to the callback. */
    public void authenticate(final Callback callback) {
        fingerprintManager.authenticate(null, new CancellationSignal(), 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        callback.onResult(new Result(Reason.AUTHENTICATION_SUCCESS));
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onResult(new Result(Reason.AUTHENTICATION_FAIL));
                    }

                    @Override
                    public void onAuthenticationError(int code, CharSequence message) {
                        switch (code) {
                            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                                callback.onResult(new Result(Reason.USER_CANCELED));
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                                callback.onResult(new Result(Reason.CANCELED));
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                                callback.onResult(new Result(Reason.TIMEOUT));
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                                callback.onResult(new Result(Reason.LOCKOUT));
                                break;
                            default:
                                callback.onError(new Exception(String.valueOf(message)));
                                break;
                        }
                    }
                }, null);
    }
}
