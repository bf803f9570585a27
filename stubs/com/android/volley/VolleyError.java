// Stand-in for Volley's VolleyError: the failure a request hands to its error listener, wrapping its cause.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
