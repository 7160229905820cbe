/*
 * Handles the SDK's UI callbacks by logging them. It posts SHARE_SUCCESS on the event bus on
 * completion, error and cancel alike, so subscribers get that one message whatever the outcome.
 * Warnings are only logged.
 */
package com.cymevik.cn.sockpad.liscener;

import com.orhanobut.logger.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.util.EventBusUtil;

/**
 * 解析qq回掉
 */
public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        Logger.d("onComplete: "+response);
        Logger.d(response);
        EventBusUtil.post(MessageConstant.SHARE_SUCCESS);
    }

    @Override
    public void onError(UiError e) {
        // The error's message, detail and code are logged separately before the same event as a
        // success is posted.
        Logger.d("onError: "+e);
        Logger.d(e.errorMessage);
        Logger.d(e.errorDetail);
        Logger.d(e.errorCode);
        EventBusUtil.post(MessageConstant.SHARE_SUCCESS);
    }

    @Override
    public void onCancel() {
        Logger.d("onCancel: ");
        EventBusUtil.post(MessageConstant.SHARE_SUCCESS);
    }

    @Override
    public void onWarning(int code) {
        Logger.d("onWarning: "+code);
    }
}
