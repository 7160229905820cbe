// Stand-in for OkGo 3 (com.lzy.okgo): entry point, built on OkHttp 3. Written from the app's calls only.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    /** JVM system property: when set (e.g. http://127.0.0.1:8080) every request goes to that origin, path and query kept. */
    public static final String SERVER_PROPERTY = "sockpad.server";

    private static OkHttpClient client;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** The URL a request really goes to: the setting is read on every call. */
    public static HttpUrl targetUrl(String url) {
        HttpUrl u = HttpUrl.parse(url);
        if (u == null) throw new IllegalArgumentException("not an http(s) url: " + url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) return u;
        HttpUrl s = HttpUrl.parse(server.trim());
        if (s == null) throw new IllegalArgumentException("bad " + SERVER_PROPERTY + ": " + server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }

    /** Runs r now when on the main thread, else posts it to the main looper. */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
