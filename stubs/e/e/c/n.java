// Stand-in for Volley's JSON object request with its queue: GETs a URL off the main thread and answers on the main looper.
package e.e.c;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class n {
    private final String url;
    private final q.b_2<JSONObject> listener;
    private final q.a errorListener;

    public n(String url, q.b_2<JSONObject> listener, q.a errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Starts the request: the JSON object, or the failure, is posted to the main looper. */
    public void a() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, read);
                    }
                    final JSONObject response = new JSONObject(body.toString("UTF-8"));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(response);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.a(e);
                        }
                    });
                }
            }
        }).start();
    }
}
