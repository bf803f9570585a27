// Stand-in for the not-null precondition helper that the Google ads code calls (obfuscated as c.u.b.a.w0.a).
package c.u.b.a.w0;

public class a {
    /** Throws a NullPointerException with the message when the object is null. */
    public static <T> T m(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
