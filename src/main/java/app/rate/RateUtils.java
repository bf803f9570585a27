/*
 * Holds only a log tag constant; it declares no other members.
 */
package app.rate;

public class RateUtils {

    public static final String TAG = "RateUtils";
}
