// Stand-in for Volley's Request: a GET of a URL whose body the subclass parses; RequestQueue runs it.
package com.android.volley;

public abstract class Request<T> {
    private final String url;
    private final Response.ErrorListener errorListener;

    protected Request(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    public String getUrl() {
        return url;
    }

    /** The response parsed from the body. */
    protected abstract T parseResponse(String body) throws Exception;

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
