package com.cymevik.cn.sockpad.wxapi;

import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Where WeChat answers a payment (SDK convention: {@code <package>.wxapi.WXPayEntryActivity}).
 * A paid result posts PAY_FOR_WX.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post(MessageConstant.PAY_FOR_WX);
        }
    }
}
