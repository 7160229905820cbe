package com.cymevik.cn.sockpad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat answers a payment (SDK convention: {@code <package>.wxapi.WXPayEntryActivity}).
 * A paid result posts PAY_FOR_WX.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        BaseApplication.getInstance().wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post("PAY_FOR_WX");
        }
    }
}
