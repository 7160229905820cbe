// Stand-in for OkGo 3 (com.lzy.okgo.request.GetRequest): params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(HttpUrl target) {
        HttpUrl.Builder b = target.newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Non-String values are skipped, where OkGo would send numbers as text.
            if (e.getValue() instanceof String) b.addQueryParameter(e.getKey(), (String) e.getValue());
        }
        return new okhttp3.Request.Builder().url(b.build()).get().build();
    }
}
