/*
 * Robolectric tests of the points, VIP, balance, coupon and introduction screens, driven by
 * DataManager's shared user info and by EventBus strings that make open screens redraw. User data
 * comes either from the test server through load() or from the fixed VIP JSON through vip().
 * Payment tests drive the buy dialog either to the Alipay task, replaced by a shadow in one test,
 * or to a proxy WeChat API set on the application. They then check the toast and the refreshed
 * user.
 */
package com.cymevik.cn.sockpad.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.*;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.entity.UserInfo;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.cymevik.cn.sockpad.constant.UrlConstant.URL_AMOUNT_LOG;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends AppTest {

    /** Alipay answering paid: only this test class may do that. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Volatile because payV2 runs on a background thread, as the onMain check expects, while
         * the test thread reads the fields.
         */
        static volatile String order;
        static volatile boolean onMain;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean loading) {
            order = orderInfo;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            // Status 9000 is what the screen is expected to treat as paid, leading to the success
            // toast.
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /**
     * Gson parses this lenient JSON with single-quoted strings and unquoted names. exp 12345 is
     * expected as 123.45元, so the screen shows exp divided by 100.
     */
    private static final String VIP = "{user_name:'u9',avatar:'/files/a.jpg',group_id:2,"
            + "vip_duetime:'2026-05-01 10:00:00',point:7,exp:12345,amount:'12.50'}";

    private static DataManager dm() {
        return DataManager.getInstance();
    }

    private static void load() {
        // Clearing first keeps waitFor from being satisfied by a user left over from an earlier
        // test.
        dm().setUserInfo(null);
        dm().getUserInfoByNet();
        waitFor(() -> dm().getUserInfo() != null);
    }

    private static void vip() {
        dm().setUserInfo(new Gson().fromJson(VIP, UserInfo.class));
        // Setting the user alone does not redraw; the posted string tells open screens to read it
        // again.
        EventBusUtil.post("GET_USER_INFO");
    }

    private static void nick(String token, String name) {
        api("user_info_editnickname", "access_token", token, "nick_name", name);
    }

    /**
     * Joins the texts of the given views, each followed by "|", so one assertion covers several
     * labels in order.
     */
    private static String texts(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) a.findViewById(id)).getText()).append('|');
        }
        return s.toString();
    }

    /**
     * Depth-first search that returns the first TextView, in view order, whose text starts with
     * the given prefix, or null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static String web(Intent i) {
        // Starts WebActivity with the captured intent and returns the URL its web view last
        // loaded.
        return shadowOf((WebView) start(WebActivity.class, i).findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static PointActivity pay(String item) {
        PointActivity a = start(PointActivity.class);
        a.findViewById(R.id.tv_update).performClick();
        // The buy button opens a dialog, and the pay option is found there by its label text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
        return a;
    }

    /**
     * Order of the labels checked by texts(): nickname, level, level detail, points, exp.
     */
    private static final int[] POINT = {R.id.tv_nickname, R.id.tv_level, R.id.tv_level_detail, R.id.tv_point, R.id.tv_exp};

    /** Job 1: the server's user, then a VIP user on GET_USER_INFO; point detail opens its page. */
    @Test
    public void pointScreenShowsUserAndRedraws() throws Exception {
        // The nickname is changed on the server before load(), so the screen shows the server's
        // name.
        nick(signIn(), "阿袜");
        load();
        PointActivity a = start(PointActivity.class);
        // A fresh server user is ordinary, with zero points and zero exp shown as 0.00元, and keeps
        // the buy button.
        assertEquals("阿袜|普通会员|升级VIP获取更多优惠|0|0.00元|", texts(a, POINT));
        assertEquals(VISIBLE, a.findViewById(R.id.tv_update).getVisibility());
        vip();
        assertEquals("u9|VIP|有效期至 2026-05-01|7|123.45元|", texts(a, POINT));
        assertEquals(GONE, a.findViewById(R.id.tv_update).getVisibility());
        // The avatar's tag is read by reflection; its model field must hold the relative avatar
        // path prefixed with the shop host.
        Object request = a.findViewById(R.id.iv_avatar).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://www.shop.example/files/a.jpg", model.get(request));
        a.findViewById(R.id.tv_point_detail).performClick();
        assertTrue(web(nextStarted()).endsWith("/mobile/user/point/list/1.html"));
    }

    /** Job 2: Alipay stand-in answers unpaid; then the server is gone: the user stays ordinary. */
    @Test
    public void alipayUnpaidOrOfflineKeepsUserOrdinary() {
        signIn();
        load();
        // Without the paid shadow the pay call does not report success, so the failure toast
        // follows.
        PointActivity a = pay("支付宝支付");
        waitForToast("支付失败");
        // Points the server setting at a closed local port, so the next order request fails.
        System.setProperty("sockpad.server", "http://127.0.0.1:1");
        a.findViewById(R.id.tv_update).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付").performClick();
        waitForToast("网络错误，请稍后重试");
        // Group 1 is the ordinary level; after both failures the dialog is also closed.
        assertEquals(1, dm().getUserInfo().getGroup_id());
        assertEquals("普通会员", texts(a, R.id.tv_level).replace("|", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 2: paid Alipay order (shadow) refreshes the user from the server and shows 支付成功. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayPaidRefreshesUser() {
        String token = signIn();
        load();
        // The nickname changes only after load(), so seeing it shows the screen fetched the user
        // again after paying.
        nick(token, "已付");
        PointActivity a = pay("支付宝支付");
        waitForToast("支付成功");
        assertTrue(PaidPayTask.order.contains("method=alipay.trade.app.pay"));
        assertFalse(PaidPayTask.onMain);
        assertEquals("已付|", texts(a, R.id.tv_nickname));
    }

    /** Job 2: WeChat's decoded order goes to the SDK as a PayReq; PAY_FOR_WX refreshes the user. */
    @Test
    public void wechatPaySendsPayReqAndPayForWxRefreshes() {
        String token = signIn();
        load();
        Object[] sent = new Object[1];
        BaseApplication.getInstance().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
                    if (m.getName().equals("sendReq")) {
                        sent[0] = args[0];
                    }
                    return m.getReturnType() == boolean.class ? true : null;
                });
        PointActivity a = pay("微信支付");
        waitFor(() -> sent[0] != null);
        PayReq r = (PayReq) sent[0];
        // Checks the shape of each PayReq field: app id, partner id, a wx-prefixed numeric prepay
        // id, the fixed package value, word-character nonce and sign, and a multi-digit timestamp
        // not starting with 0.
        assertTrue(String.join("|", r.appId, r.partnerId, r.prepayId, r.packageValue, r.nonceStr, r.timeStamp, r.sign)
                .matches("YOUR_WX_APP_ID\\|1900000109\\|wx\\d+\\|Sign=WXPay\\|\\w+\\|[1-9]\\d+\\|\\w+"));
        nick(token, "微付");
        // The posted string plays WeChat's pay callback; the screen then fetches the user again
        // and shows the success toast.
        EventBusUtil.post("PAY_FOR_WX");
        waitForToast("支付成功");
        assertEquals("微付|", texts(a, R.id.tv_nickname));
    }

    /** Job 3: VIP detail opened from the point screen; redraws to the server's ordinary user. */
    @Test
    public void vipDetailShowsLevelAndDueDate() {
        signIn();
        // The VIP user is set before the screens open, so the detail shows VIP from the start.
        vip();
        start(PointActivity.class).findViewById(R.id.ll_detail).performClick();
        VIPDetailActivity v = start(VIPDetailActivity.class, nextStarted());
        assertEquals("VIP会员|2026-05-01|", texts(v, R.id.tv_level, R.id.tv_vip_duetime));
        load();
        assertEquals("普通会员|未开通|", texts(v, R.id.tv_level, R.id.tv_vip_duetime));
    }

    /** Job 4: the server's balance, a redraw, and the log row's web page. */
    @Test
    public void moneyShowsBalanceAndOpensLog() {
        signIn();
        load();
        MoneyActivity m = start(MoneyActivity.class);
        assertEquals("¥0.00|", texts(m, R.id.tv_money));
        vip();
        // The amount string is shown as given, after ¥.
        assertEquals("¥12.50|", texts(m, R.id.tv_money));
        m.findViewById(R.id.ll_amount_log).performClick();
        assertEquals(URL_AMOUNT_LOG, web(nextStarted()));
    }

    /** Job 5: claimed coupons show; a new claim shows after the list is fetched again. */
    @Test
    public void myCouponsShowClaims() {
        String token = signIn();
        // Claims coupon 1 on the server before the list screen opens.
        api("lqcoupon", "access_token", token, "id", "1");
        MyCouponActivity c = start(MyCouponActivity.class);
        View list = c.findViewById(R.id.rv_coupon);
        waitFor(() -> find(list, "新人专享券") != null);
        api("lqcoupon", "access_token", token, "id", "4");
        // The second claim only appears once the list is fetched again here.
        dm().getMyCouponList();
        waitFor(() -> find(list, "足型测量福利券") != null);
        assertEquals(GONE, c.findViewById(R.id.tv_empty).getVisibility());
    }

    /** Job 6: the measuring introduction. */
    @Test
    public void introduceShowsText() {
        IntroduceActivity i = start(IntroduceActivity.class);
        assertEquals("测量介绍|", texts(i, R.id.title_bar_title));
        assertNotNull(find(i.getWindow().getDecorView(), "2D测量"));
    }
}
