// Stand-in for Volley's Response (obfuscated as e.e.c.q): the holder of the response and error listeners.
package e.e.c;

public class q {
    /** Error listener: gets the failure of a request. */
    public interface a {
        void a(Exception error);
    }

    /** Response listener: gets the parsed response of a request. */
    public interface b_2<T> {
        void a(T response);
    }
}
