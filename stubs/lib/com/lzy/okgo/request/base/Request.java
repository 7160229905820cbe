// Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): parameters and the async call on OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    /** Insertion-ordered; a key given again replaces its value. Values are String or File. */
    protected final Map<String, Object> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        if (key != null && file != null) params.put(key, file);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** Builds the OkHttp request for the resolved URL. */
    protected abstract okhttp3.Request generateRequest(HttpUrl target);

    /** onStart, then the call on OkHttp's threads; onSuccess/onError and onFinish on the main looper. */
    public void execute(final Callback<T> callback) {
        final Request<T, R> self = this;
        OkGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
                okhttp3.Request request;
                try {
                    // The URL passes through OkGo.targetUrl, so the sockpad.server property can
                    // redirect it; the real OkGo sends to the URL as given.
                    request = generateRequest(OkGo.targetUrl(url));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(null, t));
                    return;
                }
                OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(callback, Response.<T>error(null, e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response raw) {
                        Response<T> result;
                        try {
                            if (!raw.isSuccessful()) {
                                result = Response.error(raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                            } else {
                                result = Response.success(callback.convertResponse(raw), raw);
                            }
                        } catch (Throwable t) {
                            result = Response.error(raw, t);
                        } finally {
                            raw.close();
                        }
                        deliver(callback, result);
                    }
                });
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> result) {
        OkGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (result.isSuccessful()) callback.onSuccess(result);
                    else callback.onError(result);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
