/*
 * An OkGo callback that turns the HTTP response body into T with Gson. convertResponse reads the
 * body text and parses it into the type found by dataType. onSuccess(Response) then hands the
 * parsed body to the subclass's onSuccess(T). A subclass must give T a type argument in its own
 * declaration.
 */
package com.cymevik.cn.sockpad.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the response body with Gson into T, taken from the anonymous subclass's type argument
 * ({@code new JsonCallback<LoginInfo>(){...}}, also {@code JsonCallback<ResponseData<String>>}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * One Gson instance is shared by all callbacks.
     */
    private static final Gson GSON = new Gson();

    public abstract void onSuccess(T data);

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // string() reads the whole body in one go, and the body cannot be read again afterwards.
        String json = body.string();
        return GSON.fromJson(json, dataType());
    }

    private Type dataType() {
        Class<?> cls = getClass();
        // Climbs from the concrete class to the class whose direct superclass is JsonCallback,
        // because that declaration is where T is fixed. For new JsonCallback<LoginInfo>(){}, the
        // loop stops at once.
        while (cls.getSuperclass() != JsonCallback.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        // A subclass that gives no type argument gets a plain Class here instead of a
        // ParameterizedType.
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException("JsonCallback needs a type argument: " + getClass());
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
