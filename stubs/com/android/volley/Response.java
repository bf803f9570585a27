// Stand-in for Volley's Response (com.android.volley.Response): the holder of the response and error listeners.
package com.android.volley;

public class Response {
    /** Error listener: gets the failure of a request. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    /** Response listener: gets the parsed response of a request. */
    public interface Listener<T> {
        void onResponse(T response);
    }
}
