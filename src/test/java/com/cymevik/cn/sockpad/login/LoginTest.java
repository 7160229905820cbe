/*
 * Robolectric tests drive the login screen's four pager pages through their views, then check
 * toasts, stored preferences, the pager index and what the server returns. The helpers find a
 * page's fragment by its index into PAGES, so each page number in the tests is both an index into
 * that array and the ViewPager item that page() is expected to return. Each test calls open()
 * before touching views, because login is null until then; some tests first register a number on
 * the server and only then open the screen. A successful login is confirmed by loggedIn, which
 * waits for the activity to finish and then queries the user info with the stored token.
 */
package com.cymevik.cn.sockpad.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.activity.MainActivity;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.fragment.AccountLoginFragment;
import com.cymevik.cn.sockpad.fragment.AccountRegisterFragment;
import com.cymevik.cn.sockpad.fragment.ForgetPasswordFragment;
import com.cymevik.cn.sockpad.fragment.MobileQuickLoginFragment;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.cymevik.cn.sockpad.R.id.*;
import static org.junit.Assert.*;

public class LoginTest extends AppTest {
    /**
     * Order matters: index i is both the fragment class v() searches for and the ViewPager item
     * while that page shows, e.g. 2 is account login, reached by tv_account_login.
     */
    private static final Class<?>[] PAGES = {MobileQuickLoginFragment.class, ForgetPasswordFragment.class,
            AccountLoginFragment.class, AccountRegisterFragment.class};
    /**
     * Set by open(); every helper reads views from this instance, so a second open() moves them
     * all to the new activity.
     */
    private LoginActivity login;

    private void open() {
        login = start(LoginActivity.class);
    }

    /**
     * Looks through all attached fragments for the first instance of PAGES[page] and finds id
     * inside its view; throws an AssertionError carrying the page index if no such fragment is
     * attached.
     */
    private View v(int page, int id) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (PAGES[page].isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(page);
    }

    /**
     * Idles after the click so work queued by the click runs before the caller asserts.
     */
    private void click(int page, int id) {
        v(page, id).performClick();
        idle();
    }

    private void type(int page, int id, String text) {
        ((EditText) v(page, id)).setText(text);
    }

    /**
     * The pager index matches the PAGES index of the visible page.
     */
    private int page() {
        return ((ViewPager) login.findViewById(viewpager)).getCurrentItem();
    }

    /**
     * Like click, but finds the view in the activity's own layout, for controls outside the pager
     * pages such as the consent box and the QQ and WeChat buttons.
     */
    private void press(int id) {
        login.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call toggles consent, as pageSwitching shows, so an odd number of calls leaves it
     * agreed.
     */
    private void tick() {
        press(iv_check);
    }

    /**
     * Fills phone and password on the given page and presses its login button; the caller checks
     * the outcome through toasts or loggedIn.
     */
    private void signIn(int page, String mobile, String password) {
        type(page, et_phone, mobile);
        type(page, et_password, password);
        click(page, tv_login);
    }

    /**
     * Requests an SMS code on the given page and waits for the sent toast, then types the code the
     * test server holds for that number, so the next login click can pass the code check.
     */
    private void code(int page, String mobile) {
        type(page, et_phone, mobile);
        click(page, tv_get_verification_code);
        waitForToast("验证码已发送");
        type(page, et_verification_code, server.smsCode(mobile));
    }

    /** WeChat's answer to the login request, with this code, as it reaches the app. */
    private static void wxAnswer(String code) {
        // The response is packed into a Bundle and WXEntryActivity is started with it, plus
        // message extras naming the WeChat package; the checksum extra is built from the same
        // content, SDK version and package passed in the other extras, so those values must change
        // together.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        start(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "x")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("x", 1, "com.tencent.mm")));
    }

    /**
     * Waits until the login activity is finishing, checks that the stored MOBILE equals mobile,
     * then fetches user info with the stored TOKEN and returns its info object; the WeChat test
     * passes an empty mobile.
     */
    private JsonObject loggedIn(String mobile) {
        waitFor(login::isFinishing);
        assertEquals(mobile, SpUtil.getStr("MOBILE"));
        return api("getuserinfo", "access_token", SpUtil.getStr("TOKEN")).getAsJsonObject("info");
    }

    /** Page 2 checks its fields in order, then the server refuses a wrong password. */
    @Test
    public void accountLoginValidation() {
        String m = newMobile();
        register(m, "123456");
        open();
        // The screen opens on page 0, quick login; this link moves to page 2.
        click(0, tv_account_login);
        // Each row holds phone, password and expected toast; each row passes one more check than
        // the row before it, so the order fixes which check fires first: empty phone, empty
        // password, a 5-character password under the 6 minimum, then missing consent with valid
        // input.
        String[][] cases = {{"", "", "您还未输入手机号"}, {m, "", "您还未输入密码"}, {m, "12345", "密码长度不能少于6位"},
                {m, "123456", login.getString(R.string.not_agree_protocol)}};
        for (String[] c : cases) {
            signIn(2, c[0], c[1]);
            assertEquals(c[2], latestToast());
        }
        // Consent is given only now, so the wrong password actually reaches the server.
        tick();
        signIn(2, m, "654321");
        waitForToast("密码错误");
        // A refused login must keep the screen open and leave TOKEN empty.
        assertFalse(login.isFinishing());
        assertEquals("", SpUtil.getStr("TOKEN"));
    }

    /** Right number and password on page 2 store token and mobile and close into the main screen. */
    @Test
    public void accountLogin() {
        String m = newMobile();
        register(m, "123456");
        open();
        click(0, tv_account_login);
        assertEquals(2, page());
        tick();
        // The login is sent once under assertSentOverTls, then sent again for the checks that
        // follow.
        assertSentOverTls(() -> signIn(2, m, "123456"));
        signIn(2, m, "123456");
        assertEquals(m, loggedIn(m).get("mobile").getAsString());
        assertEquals("登录成功", latestToast());
        // The finished login screen must have started MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Quick login: a wrong code gets the server's message, the sent code logs in and LOGIN refreshes the user. */
    @Test
    public void quickLogin() {
        // MainActivity is started first, and no new activity may start afterwards, so the quick
        // login returns to the existing main screen.
        start(MainActivity.class);
        String m = newMobile();
        open();
        tick();
        // Quick login is page 0, the opening page, so no link click is needed.
        code(0, m);
        // The server must refuse this 5-digit code with its code-error message.
        type(0, et_verification_code, "12345");
        click(0, tv_login);
        waitForToast("验证码错误");
        type(0, et_verification_code, server.smsCode(m));
        click(0, tv_login);
        loggedIn(m);
        // DataManager's user info fills in asynchronously after login, so it is polled rather than
        // read at once.
        waitFor(() -> DataManager.getInstance().getUserInfo() != null);
        assertEquals(m, DataManager.getInstance().getUserInfo().getUser_name());
        assertNull(nextStarted());
    }

    /** Register on page 3 logs in; the same number and password then log in on page 2. */
    @Test
    public void registerThenLogin() {
        String m = newMobile();
        open();
        click(0, tv_account_register);
        tick();
        code(3, m);
        type(3, et_password, "abc123");
        click(3, tv_login);
        loggedIn(m);
        // Clears the stored token so the account login below starts without a session.
        SpUtil.putStr("TOKEN", "");
        // open() replaces login, so the helpers now act on the new activity.
        open();
        tick();
        click(0, tv_account_login);
        signIn(2, m, "abc123");
        loggedIn(m);
    }

    /** Forgot password sets the new one and goes back; the old one is refused, the new one logs in. */
    @Test
    public void forgotPassword() {
        String m = newMobile();
        register(m, "123456");
        open();
        tick();
        click(0, tv_account_login);
        // Forgot password is page 1, reached through page 2's link.
        click(2, tv_forget_password);
        code(1, m);
        type(1, et_password, "654321");
        click(1, tv_login);
        waitForToast("密码修改成功");
        // After a successful reset the pager returns to account login, page 2, where the old
        // password is then refused.
        assertEquals(2, page());
        signIn(2, m, "123456");
        waitForToast("密码错误");
        signIn(2, m, "654321");
        loggedIn(m);
    }

    /** Every link reaches its page, back returns to the page before, the consent box toggles, close finishes. */
    @Test
    public void pageSwitching() {
        open();
        // Each triple is from-page, clicked view, expected page; back from page 3 goes to 0 and
        // back from page 1 goes to 2 here, in each case the page visited just before in this
        // sequence.
        int[][] steps = {{0, tv_account_register, 3}, {3, iv_back, 0}, {0, tv_account_login, 2},
                {2, tv_forget_password, 1}, {1, tv_mobile_quick_login, 0}, {0, tv_account_login, 2},
                {2, tv_forget_password, 1}, {1, tv_account_register, 3}, {3, tv_account_login, 2},
                {2, tv_forget_password, 1}, {1, iv_back, 2}, {2, tv_account_register, 3},
                {3, tv_mobile_quick_login, 0}, {0, tv_account_login, 2}, {2, tv_mobile_quick_login, 0}};
        for (int[] s : steps) {
            click(s[0], s[1]);
            assertEquals(s[2], page());
            // The third-party login row is hidden only on the register page, 3, and visible on
            // every other page.
            assertEquals(s[2] == 3 ? View.GONE : View.VISIBLE, login.findViewById(ll_third_login).getVisibility());
        }
        tick();
        assertTrue(login.agreePro());
        tick();
        assertFalse(login.agreePro());
        click(0, iv_close);
        assertTrue(login.isFinishing());
    }

    /** QQ and WeChat need consent; QQ is not there; WeChat's request goes to the SDK; a refused code fails, a good one logs in. */
    @Test
    public void qqAndWechat() throws Exception {
        List<Object> sent = new ArrayList<>();
        IWXAPI real = BaseApplication.getInstance().wxApi;
        // The proxy records sendReq arguments instead of forwarding them and passes every other
        // call to the real API, so the auth request can be inspected without WeChat installed.
        BaseApplication.getInstance().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (p, m, args) -> m.getName().equals("sendReq") ? sent.add(args[0]) : m.invoke(real, args));
        open();
        for (int id : new int[]{ll_qq, ll_wechat}) {
            // Toasts are reset each round so latestToast reflects only this press.
            ShadowToast.reset();
            press(id);
            assertEquals(login.getString(R.string.not_agree_protocol), latestToast());
        }
        assertTrue(sent.isEmpty());
        tick();
        ShadowToast.reset();
        press(ll_qq);
        // With consent given, QQ only logs that it is not installed and shows no toast.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("QQ未安装")));
        assertEquals(0, ShadowToast.shownToastCount());
        press(ll_wechat);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        // An empty code must fail with a network-error toast and leave the login screen open.
        wxAnswer("");
        waitForToast("网络错误，请稍后重试");
        assertFalse(login.isFinishing());
        // Prefixing a fresh mobile gives a code unique to this run, and the expected nickname is
        // built from it.
        String code = "c" + newMobile();
        wxAnswer(code);
        assertEquals("微信用户" + code, loggedIn("").get("nick_name").getAsString());
        // The latest dialog must be dismissed once the WeChat login completes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
