/*
 * An Activity that WeChat starts to return the result of a login or share request. Each incoming
 * intent, on create or on a new intent, goes to the app-wide wxApi with this activity as handler,
 * and the activity finishes at once. onResp turns results into event bus messages for the screens
 * waiting on them. WXPayEntryActivity reuses this intent path and replaces only onResp.
 */
package com.cymevik.cn.sockpad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Collections;

/**
 * Where WeChat answers login and share requests (SDK convention: {@code <package>.wxapi.WXEntryActivity}).
 * Login: posts WX_LOGIN_SUCCESS with {"code":"..."}; share: SHARE_SUCCESS or SHARE_FAIL.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent in case anything reads it later.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent parses the WeChat intent and calls onReq or onResp on this handler. finish
        // follows so the entry screen never stays open.
        BaseApplication.getInstance().wxApi.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests started from WeChat are not handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // A cancelled or failed login posts nothing, so listeners just get no event.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only the authorisation code is forwarded, wrapped in a one-key JSON object built
                // with Gson.
                String json = new Gson().toJson(Collections.singletonMap("code", ((SendAuth.Resp) resp).code));
                EventBusUtil.post(MessageConstant.WX_LOGIN_SUCCESS, json);
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            // Every non-OK code, including a user cancel, is reported as SHARE_FAIL.
            EventBusUtil.post(resp.errCode == BaseResp.ErrCode.ERR_OK ? MessageConstant.SHARE_SUCCESS : MessageConstant.SHARE_FAIL);
        }
    }
}
