// Stand-in for Volley's Volley (com.android.volley.toolbox.Volley): makes the request queue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    /** A queue that starts each request as it is added. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
