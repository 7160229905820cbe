/*
 * Implements the SDK's request listener by logging each outcome at debug level: the JSON response
 * on success, and the exception for each kind of failure. No method rethrows, returns data or
 * posts an event. A caller that needs the response, or must react to a failure, has to subclass
 * this class and override the matching method.
 */
package com.cymevik.cn.sockpad.liscener;

import com.orhanobut.logger.Logger;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理QQ返回参数。
 */
public class BaseApiListener implements IRequestListener {

    /**
     * The whole response object is logged, and nothing else here reads it.
     */
    @Override
    public void onComplete(JSONObject response) {
        Logger.d("aip onComplete: "+response);
    }

    @Override
    public void onIOException(IOException e) {
        Logger.d("aip onIOException: "+e);
    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {
        Logger.d("aip onMalformedURLException: "+e);
    }

    @Override
    public void onJSONException(JSONException e) {
        Logger.d("aip onJSONException: "+e);
    }

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e) {
        Logger.d("aip onConnectTimeoutException: "+e);
    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {
        Logger.d("aip onSocketTimeoutException: "+e);
    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
        Logger.d("aip onNetworkUnavailableException: "+e);
    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException e) {
        Logger.d("aip onHttpStatusException: "+e);
    }

    /**
     * Receives exceptions other than the specific types above, and likewise only logs them.
     */
    @Override
    public void onUnknowException(Exception e) {
        Logger.d("aip onUnknowException: "+e);
    }
}
