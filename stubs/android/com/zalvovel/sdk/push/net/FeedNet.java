// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs requests one at a time on a background thread; listeners are called on the main thread. */
public class FeedNet {

    private static FeedNet instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FeedNet() {}

    public static synchronized FeedNet getInstance(Context context) {
        if (instance == null) {
            instance = new FeedNet();
        }
        return instance;
    }

    public void executeRequest(final Request request) {
        executor.execute(() -> {
            final Response response = perform(request);
            if (request.getListener() != null) {
                mainHandler.post(() -> request.getListener().onResponse(response));
            }
        });
    }

    private static Response perform(Request request) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (request.getMethod() == 0) {
                conn.setRequestMethod("GET");
            } else {
                conn.setRequestMethod("POST");
                if (request.getBody() != null) {
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new Response(code, in == null ? null : read(in));
        } catch (IOException | RuntimeException e) {
            return new Response(-1, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
