/*
 * Robolectric tests of the account screens: web page, person info, nickname, password, address and
 * feedback, built on AppTest. Each test signs in or registers a fresh mobile on the StubServer,
 * drives views through the helpers, and waits for network answers with waitFor. It then checks
 * both the screen and the server's stored state through api() or server accessors. click resets
 * toasts and runs the main looper, so toast checks see only the toast from that click. Events are
 * collected only once a test registers this instance on the bus that AppTest recreates per test.
 */
package com.cymevik.cn.sockpad.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.*;
import com.cymevik.cn.sockpad.constant.UrlConstant;
import com.cymevik.cn.sockpad.entity.Address;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.bumptech.glide.request.SingleRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Ids of MessageEvents seen by on(). It fills only after a test registers this object on
     * EventBus.getDefault(), which AppTest recreates before each test.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent e) {
        events.add(e.getId());
    }

    private static void click(Activity a, int id) {
        // Clearing toasts first means latestToast reports only what this click shows. A leftover
        // identical toast cannot pass the check, and a click that shows no toast yields null.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Runs work the click posted to the main looper. Answers from network threads need waitFor
        // instead.
        idle();
    }

    private static void toast(Activity a, int id, String text) {
        click(a, id);
        assertEquals(text, latestToast());
    }

    /**
     * Sets the text directly, as typing would leave it, without key events.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent, so repeated calls see activities in start order. If the
     * click started nothing, getComponent on null throws.
     */
    private static String opens(Activity a, int id) {
        click(a, id);
        return nextStarted().getComponent().getClassName();
    }

    /**
     * The nickname is written on the server before MainActivity starts, so its first user-info
     * fetch already carries it. The method returns only once DataManager holds that info.
     */
    private static MainActivity main(String nick) {
        api("user_info_editnickname", "access_token", signIn(), "nick_name", nick);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> DataManager.getInstance().getUserInfo() != null);
        return main;
    }

    /**
     * Reads the private model field of the Glide SingleRequest kept as the view's tag, which is
     * what the view was asked to load. For the avatar, that is the url string.
     */
    private static Object model(ImageView v) {
        try {
            Field f = SingleRequest.class.getDeclaredField("model");
            f.setAccessible(true);
            return f.get(v.getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The server's own copy of the user, fetched with the token the app stored, to check what
     * really got saved.
     */
    private static JsonObject info() {
        return api("getuserinfo", "access_token", SpUtil.getStr("TOKEN")).getAsJsonObject("info");
    }

    /** WebActivity loads its url under the given title, or the page's title with showTitle "1"; back closes it. */
    @Test
    public void webShowsUrlAndTitle() {
        // i keeps only the url. The first start gets a copy with a title; the second reuses i
        // itself, with showTitle and no title.
        Intent i = new Intent(app(), WebActivity.class).putExtra("url", "http://a.example/p");
        WebActivity w = start(WebActivity.class, new Intent(i).putExtra("title", "标题"));
        WebView v = w.findViewById(R.id.web_view);
        assertEquals("http://a.example/p", shadowOf(v).getLastLoadedUrl());
        assertEquals("标题", text(w, R.id.title_bar_title));
        // With an explicit title, no chrome client is installed, so a page title has no path to
        // the title bar.
        assertNull(shadowOf(v).getWebChromeClient());
        click(w, R.id.title_bar_left);
        assertTrue(w.isFinishing());
        w = start(WebActivity.class, i.putExtra("showTitle", "1"));
        v = w.findViewById(R.id.web_view);
        // Acts as the page reporting its title through the chrome client installed for showTitle
        // "1".
        shadowOf(v).getWebChromeClient().onReceivedTitle(v, "页面");
        assertEquals("页面", text(w, R.id.title_bar_title));
    }

    /** Person info: account, nickname, rows, an album image uploaded and shown on Mine, then logout. */
    @Test
    public void personInfoRowsAvatarAndLogout() throws Exception {
        MainActivity main = main("小袜");
        PersonInfoActivity p = start(PersonInfoActivity.class);
        assertEquals(SpUtil.getStr("MOBILE"), text(p, R.id.tv_account));
        assertEquals("小袜", text(p, R.id.tv_nickname));
        assertEquals(ChangeNickNameActivity.class.getName(), opens(p, R.id.rl_nickname));
        assertEquals(ChangePasswordActivity.class.getName(), opens(p, R.id.rl_change_password));
        click(p, R.id.rl_delivery_address);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(UrlConstant.URL_ADDRESS, web.getStringExtra("url"));
        ImageView mine = main.findViewById(R.id.iv_avatar);
        // The file does not exist yet, so the first pick must fail to read it.
        File jpg = new File(app().getCacheDir(), "pick.jpg");
        click(p, R.id.rl_avatar);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the picked uri as the result of the pick intent, as if the album had answered.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        assertEquals("图片读取失败", latestToast());
        // A real 40 × 40 JPEG makes the second pick readable, so the upload goes ahead.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        click(p, R.id.rl_avatar);
        shadowOf(p).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // Waits until the server stores an avatar url on its own host and DataManager holds that
        // same url.
        waitFor(() -> info().get("avatar").getAsString().startsWith(server.url())
                && info().get("avatar").getAsString().equals(DataManager.getInstance().getUserInfo().getAvatar()));
        // The avatar on MainActivity, another screen, must finish a Glide load of exactly the
        // stored url. This shows the update reached Mine without a restart.
        waitFor(() -> ((SingleRequest) mine.getTag()).isComplete() && info().get("avatar").getAsString().equals(model(mine)));
        click(p, R.id.tv_logout);
        assertEquals("", SpUtil.getStr("TOKEN"));
        assertNull(DataManager.getInstance().getUserInfo());
        assertTrue(p.isFinishing());
        assertEquals("请登录", text(main, R.id.tv_nickname));
    }

    /** Nickname: empty is refused, a server refusal keeps the screen, a name is saved and shown on Mine. */
    @Test
    public void changeNickname() {
        MainActivity main = main("旧名");
        String token = SpUtil.getStr("TOKEN");
        ChangeNickNameActivity c = start(ChangeNickNameActivity.class);
        // The submit button is the first action added to the title bar.
        TextView submit = (TextView) ((ViewGroup) c.findViewById(R.id.title_bar_actions)).getChildAt(0);
        submit.performClick();
        assertEquals("您还未填写昵称", latestToast());
        type(c, R.id.et_nickname, "新名字");
        // A bad token makes the server refuse the save, and the screen must stay open. The real
        // token is put back afterwards.
        SpUtil.putStr("TOKEN", "bad");
        submit.performClick();
        waitForToast("请先登录");
        assertFalse(c.isFinishing());
        SpUtil.putStr("TOKEN", token);
        submit.performClick();
        waitFor(c::isFinishing);
        assertEquals("新名字", text(main, R.id.tv_nickname));
        assertEquals("新名字", info().get("nick_name").getAsString());
    }

    /** Change password: checks in order, code sent, wrong code refused, sent over TLS, new password saved; eye toggles masking. */
    @Test
    public void changePassword() {
        String m = newMobile();
        register(m, "123456");
        ChangePasswordActivity c = start(ChangePasswordActivity.class);
        TextView pw = c.findViewById(R.id.et_password);
        ImageView eye = c.findViewById(R.id.iv_pw_visible);
        // The field starts masked. Each eye click flips both the transformation method and the
        // icon.
        assertTrue(pw.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(c, R.id.iv_pw_visible);
        assertSame(HideReturnsTransformationMethod.getInstance(), pw.getTransformationMethod());
        assertEquals(R.drawable.icon_visible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(c, R.id.iv_pw_visible);
        assertSame(PasswordTransformationMethod.getInstance(), pw.getTransformationMethod());
        assertEquals(R.drawable.icon_invisible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // The checks fire in a fixed order: mobile, password, code, then length. The code "1"
        // passes the presence check, so the 5-character password reaches the length check.
        toast(c, R.id.tv_get_verification_code, "您还未输入手机号");
        toast(c, R.id.tv_sure, "您还未输入手机号");
        type(c, R.id.et_phone, m);
        toast(c, R.id.tv_sure, "您还未输入密码");
        type(c, R.id.et_password, "12345");
        toast(c, R.id.tv_sure, "您还未输入验证码");
        type(c, R.id.et_code, "1");
        toast(c, R.id.tv_sure, "密码长度不能少于6位");
        // The server records the sent code, which server.smsCode reads back below.
        click(c, R.id.tv_get_verification_code);
        waitForToast("验证码已发送");
        type(c, R.id.et_password, "654321");
        click(c, R.id.tv_sure);
        // The new password is long enough, but code "1" is wrong, so the server refuses and the
        // screen stays.
        waitForToast("验证码错误");
        assertFalse(c.isFinishing());
        // With sockpad.server cleared, the app uses its built-in address. A click must reach the
        // local proxy only as a CONNECT tunnel.
        assertSentOverTls(() -> click(c, R.id.tv_sure));
        type(c, R.id.et_code, server.smsCode(m));
        click(c, R.id.tv_sure);
        waitFor(c::isFinishing);
        // Logging in directly with the new password gives status 1.
        assertEquals(1, api("user_login", "mobile", m, "password", "654321").get("status").getAsInt());
    }

    /** Edit address: prefilled, picker sets the area, each empty field refused, save stored and announced. */
    @Test
    public void editAddress() {
        String t = signIn();
        // The address is created on the server first. The first list entry is the one passed to
        // the editor.
        JsonObject a = api("user_address_edit", "access_token", t, "accept_name", "张三", "mobile", "13800000000",
                "province", "广东省", "city", "广州市", "area", "天河区", "address", "天河路1号", "post_code", "510000")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        EditAddressActivity e = start(EditAddressActivity.class, new Intent(app(), EditAddressActivity.class)
                .putExtra("data", new Gson().fromJson(a, Address.class)));
        // One concatenated comparison checks all five prefilled fields. The area shows province,
        // city and district run together.
        assertEquals("张三13800000000天河路1号510000广东省广州市天河区", text(e, R.id.et_receiver) + text(e, R.id.et_phone)
                + text(e, R.id.et_address) + text(e, R.id.et_postcode) + text(e, R.id.tv_area));
        click(e, R.id.tv_area);
        // The area picker is three dialogs in turn. Items 1, 0 and 2 give the area asserted next.
        for (int i : new int[]{1, 0, 2}) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            idle();
        }
        assertEquals("浙江省杭州市拱墅区", text(e, R.id.tv_area));
        int[] ids = {R.id.et_receiver, R.id.et_phone, R.id.tv_area, R.id.et_address, R.id.et_postcode};
        String[] names = {"收货人", "联系电话", "所在地区", "详细地址", "邮政编码"};
        // Each field is blanked alone while the others stay valid, so the toast must name that
        // field. Restoring it isolates the next check. ids and names run in the same order.
        for (int i = 0; i < ids.length; i++) {
            String old = text(e, ids[i]);
            type(e, ids[i], "");
            toast(e, R.id.tv_save, "您还未填写" + names[i]);
            type(e, ids[i], old);
        }
        type(e, R.id.et_receiver, "李四");
        // Registering only now means the events come from the save alone.
        EventBus.getDefault().register(this);
        click(e, R.id.tv_save);
        waitFor(e::isFinishing);
        assertTrue(events.contains("NOTIFY_ADDRESS_LIST"));
        // The same id with the new name shows the address was edited, not added. The server keeps
        // the area comma-joined.
        assertEquals("[{\"id\":" + a.get("id") + ",\"accept_name\":\"李四\",\"area\":\"浙江省,杭州市,拱墅区\",\"address\":"
                        + "\"天河路1号\",\"mobile\":\"13800000000\",\"post_code\":\"510000\"}]",
                api("user_address_list", "access_token", t).get("list").toString());
    }

    private static void feedback(Class<? extends Activity> cls, String contact, String key) {
        Activity f = start(cls);
        // " 123456789 " is 11 characters but 9 once trimmed, so the length rule counts trimmed
        // text. The stored content is asserted without the trailing space.
        type(f, R.id.et_content, " 123456789 ");
        toast(f, R.id.tv_submit, "反馈内容不能少于10个字");
        type(f, R.id.et_content, "鞋垫很好穿，希望多出尺码 ");
        toast(f, R.id.tv_submit, "请填写您的邮箱或者手机号码");
        for (String bad : new String[]{"12345678901", "a@b"}) {
            type(f, R.id.et_contact, bad);
            toast(f, R.id.tv_submit, "填写的邮箱或者手机号码格式有误");
        }
        type(f, R.id.et_contact, contact);
        click(f, R.id.tv_submit);
        waitFor(f::isFinishing);
        // The newest stored feedback is this one. Its contact is under userEmail or userTel
        // depending on the screen, and its title is the screen's title bar text.
        List<Map<String, Object>> all = server.feedbacks();
        Map<String, Object> last = all.get(all.size() - 1);
        assertEquals(contact, last.get(key));
        assertEquals("鞋垫很好穿，希望多出尺码", last.get("content"));
        assertEquals(text(f, R.id.title_bar_title), last.get("title"));
    }

    /** Both feedback screens refuse short content, no contact, a bad contact; good input is stored. */
    @Test
    public void feedbackScreens() {
        feedback(FeedbackActivity.class, "a@b.cn", "userEmail");
        feedback(ProductFeedbackActivity.class, "13800000000", "userTel");
    }

    /** Help center rows open the two feedback screens. */
    @Test
    public void helpCenterRows() {
        HelpCenterActivity h = start(HelpCenterActivity.class);
        // Each opens call consumes one started intent, so the two rows are checked in click order.
        assertEquals(FeedbackActivity.class.getName(), opens(h, R.id.ll_feedback));
        assertEquals(ProductFeedbackActivity.class.getName(), opens(h, R.id.ll_product_feedback));
    }
}
