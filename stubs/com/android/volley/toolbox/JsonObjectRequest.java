// Stand-in for Volley's JSON object request (com.android.volley.toolbox.JsonObjectRequest): a GET whose body is a JSON object.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> listener;

    public JsonObjectRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    protected JSONObject parseResponse(String body) throws Exception {
        return new JSONObject(body);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
