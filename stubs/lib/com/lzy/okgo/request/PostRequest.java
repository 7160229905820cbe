// Stand-in for OkGo 3 (com.lzy.okgo.request.PostRequest): form-encoded body, multipart when a File
// is among the params or isMultipart(true).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Only key-value params are sent: OkGo's upString, upJson and other raw-body setters are absent.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(HttpUrl target) {
        boolean hasFile = false;
        for (Object v : params.values()) hasFile |= v instanceof File;
        RequestBody body;
        if ((multipart || hasFile) && !params.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    b.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                } else {
                    b.addFormDataPart(e.getKey(), (String) e.getValue());
                }
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof String) b.add(e.getKey(), (String) e.getValue());
            }
            body = b.build();
        }
        return new okhttp3.Request.Builder().url(target).post(body).build();
    }
}
