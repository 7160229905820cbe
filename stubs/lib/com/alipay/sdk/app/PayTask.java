// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. There is no Alipay here: payV2 always answers
// unpaid (resultStatus "6001"), whatever the order; nothing makes it answer "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝未安装");
        result.put("result", "");
        return result;
    }
}
