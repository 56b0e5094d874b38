/*
 * Starts a new thread for every call to run one plain-HTTP GET, then posts the outcome through a
 * Handler on the main Looper, so callbacks may touch UI state. The request goes straight to the
 * given address and carries host in the Host header, so a caller can reach a named server at an
 * address it resolved itself. requestID, ip and host are echoed back so one callback object can
 * serve many requests, and exactly one of onData or onError fires per call.
 */
package com.velvoza.utility;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET to a server by address on a worker thread; the answer and the time it took, in ms, come
 * back on the main thread.
 */
public class HttpAsync {

    /**
     * Applied separately to connecting and to each read, so a slow body can take longer than 5 s
     * in total.
     */
    private final static int TIMEOUT_MILLISECOND = 5000;

    public interface HttpAsyncCallback {
        void onData(long requestID, String data, String ip, String host, long cost);
        void onError(long requestID, int errCode, String ip, String host);
    }

    /**
     * GETs http://ip + path (null path: "/") with host in the Host header. errCode is the HTTP
     * status for a reply other than 200, and -1 when no reply came.
     */
    public static void get(final long requestID, final String ip, final String host, final String path,
                           final HttpAsyncCallback callback) {
        // Created on the calling thread but bound to the main Looper, so get may be called from
        // any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long start = System.nanoTime();
                // Starts at -1 so that an exception before any status arrives reports -1.
                int errCode = -1;
                String data = null;
                try {
                    URL url = new URL("http://" + ip + (path != null ? path : "/"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLISECOND);
                    connection.setReadTimeout(TIMEOUT_MILLISECOND);
                    if (host != null) {
                        connection.setRequestProperty("Host", host);
                    }
                    // Any status other than 200, including other 2xx codes, leaves data null, so
                    // it reaches onError with that status; for example, a 404 gives
                    // onError(requestID, 404, ip, host).
                    errCode = connection.getResponseCode();
                    if (errCode == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        // Copies the body in 4 KB chunks until read stops returning data.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                        // The body is always decoded as UTF-8, whatever charset the server
                        // declares.
                        data = out.toString("UTF-8");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure after the status was read, such as a broken body, also reports -1
                    // instead of the status.
                    errCode = -1;
                }
                // The elapsed time covers connecting, the status and the body, and is measured
                // even on failure although only onData receives it; for example, 250,000,000 ns /
                // 1,000,000 = 250 ms.
                final long cost = (System.nanoTime() - start) / 1000000;
                final int code = errCode;
                final String result = data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty 200 body gives "" rather than null, so it still goes to onData.
                        if (result != null) {
                            callback.onData(requestID, result, ip, host, cost);
                        } else {
                            callback.onError(requestID, code, ip, host);
                        }
                    }
                });
            }
        }).start();
    }
}
