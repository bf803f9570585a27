// Stand-in for the Goldfinger fingerprint library (obfuscated as d.a.a.i_2): drives the framework's FingerprintManager.
package d.a.a;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

@SuppressWarnings("deprecation")
public class i_2 {

    /** The reasons an authentication reports. */
    public enum d_2 {
        AUTHENTICATION_SUCCESS, AUTHENTICATION_FAIL, USER_CANCELED, CANCELED, TIMEOUT, LOCKOUT
    }

    /** One authentication result; b is its reason. */
    public static class e_2 {
        public final d_2 b;

        public e_2(d_2 reason) {
            this.b = reason;
        }
    }

    /** The callback: a(Exception) for an error, b(result) for each result. */
    public interface b_2 {
        void a(Exception e);

        void b(e_2 result);
    }

    public final FingerprintManager fingerprintManager;

    public i_2(Context context) {
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    /** Whether fingerprint authentication can run: hardware present and a fingerprint enrolled. */
    public boolean b() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /** Starts an authentication that reports to the callback. */
    public void a(final b_2 callback) {
        fingerprintManager.authenticate(null, new CancellationSignal(), 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        callback.b(new e_2(d_2.AUTHENTICATION_SUCCESS));
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.b(new e_2(d_2.AUTHENTICATION_FAIL));
                    }

                    @Override
                    public void onAuthenticationError(int code, CharSequence message) {
                        switch (code) {
                            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                                callback.b(new e_2(d_2.USER_CANCELED));
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                                callback.b(new e_2(d_2.CANCELED));
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                                callback.b(new e_2(d_2.TIMEOUT));
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                                callback.b(new e_2(d_2.LOCKOUT));
                                break;
                            default:
                                callback.a(new Exception(String.valueOf(message)));
                                break;
                        }
                    }
                }, null);
    }
}
