package app.consent;

/**
 * Holds the user's consent to personalized ads; there is none until it is given.
 */
public class ConsentManager {
    public static boolean consentGiven = false;

    public static boolean hasConsent() {
        return consentGiven;
    }
}
