/*
 * Robolectric tests drive the main screen's bottom tabs, the measure page's inner pager, the shop
 * WebView, the coupon list and the mine page, checking what each tap starts and what the views
 * show. started() turns the next started intent into a short string: the class's simple name, plus
 * the url with the STORE prefix removed and the title when a url extra exists, or "-" when nothing
 * was started. open() builds MainActivity through an ActivityController so that comeBack() can
 * pause and resume it after server-side changes. Fragments are looked up by class: main pager
 * pages in the activity's manager, and measure sub-pages in MeasureFragment's child manager.
 */
package com.cymevik.cn.sockpad.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.MainActivity;
import com.cymevik.cn.sockpad.adapter.CouponAdapter;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.fragment.*;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {
    /**
     * STORE is stripped from WebActivity urls in started(); SHOP prefixes the urls posted with
     * CHANGE_WEB_URL; LOGIN is the simple name expected when a tap needs a token and none is
     * stored.
     */
    static final String SHOP = "http://www.shop.example/mobile/index/", STORE = "http://www.store.example/h5/#/", LOGIN = "LoginActivity";
    /**
     * ROWS and SIGNED_IN are parallel: SIGNED_IN[i] is what started() must return after clicking
     * ROWS[i] while signed in, and "-" means nothing was started.
     */
    static final int[] ROWS = {R.id.tv_person_info, R.id.ll_money, R.id.ll_point, R.id.ll_coupon, R.id.ll_database, R.id.ll_help,
            R.id.iv_avatar, R.id.tv_nickname, R.id.tv_all_order, R.id.ll_wait_pay, R.id.ll_wait_send, R.id.ll_wait_get,
            R.id.ll_payed, R.id.ll_shopping_cart, R.id.ll_collect, R.id.ll_evaluate};
    /**
     * WebActivity entries hold the url without the STORE prefix followed by the title; "null" is
     * how string concatenation renders a url intent that has no title extra.
     */
    static final String[] SIGNED_IN = {"PersonInfoActivity", "MoneyActivity", "PointActivity", "MyCouponActivity",
            "DatabaseActivity", "HelpCenterActivity", "-", "-", "WebActivity view-order?status=0 全部订单",
            "WebActivity view-order?status=1 待付款", "WebActivity view-order?status=2 待发货",
            "WebActivity view-order?status=4 待收货", "WebActivity view-order?status=3 已完成",
            "WebActivity goods-car null", "WebActivity my/collection null", "WebActivity my/evaluate null"};
    ActivityController<MainActivity> ctl;
    MainActivity main;

    void open() {
        // setup() creates, starts, resumes and shows the activity; the idle lets posted work
        // finish before any views are read.
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        main = ctl.get();
        idle();
    }

    /**
     * Pauses and resumes the same activity; the tests then wait for the views to reflect server
     * changes or claims made on return.
     */
    void comeBack() {
        ctl.pause().resume();
    }

    /**
     * Runs main-looper tasks scheduled within the next second of clock time, for work that is
     * posted with a delay.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T> T frag(FragmentManager fm, Class<T> c) {
        // Returns the first fragment of type c in fm, or throws an AssertionError naming the
        // class.
        for (Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c);
    }

    View page(Class<? extends Fragment> c) {
        return frag(main.getSupportFragmentManager(), c).getView();
    }

    View sub(Class<? extends Fragment> c) {
        // Measure's pages are child fragments of MeasureFragment, so they are searched in its
        // child manager.
        return frag(frag(main.getSupportFragmentManager(), MeasureFragment.class).getChildFragmentManager(), c).getView();
    }

    int current() {
        return ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem();
    }

    WebView web() {
        return page(ShopFragment.class).findViewById(R.id.web_view);
    }

    static String started() {
        Intent n = nextStarted();
        // Example: an intent for a WebActivity with url STORE + "view-order?status=0" and title
        // 全部订单 gives "WebActivity view-order?status=0 全部订单"; the greedy regex drops everything up
        // to the last dot of the class name.
        return n == null ? "-" : n.getComponent().getClassName().replaceAll(".*\\.", "") + (n.hasExtra("url")
                ? " " + n.getStringExtra("url").replace(STORE, "") + " " + n.getStringExtra("title") : "");
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    void tab(int id, int page, String start) {
        // The tab bar is taken to be the last child of the pager's parent.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.viewpager).getParent();
        View t = root.getChildAt(root.getChildCount() - 1).findViewById(id);
        click(t);
        assertEquals(page, current());
        // The tab must end up selected only when nothing was started, i.e. when the tap switched
        // page rather than opening another screen; start is the expected started() string.
        assertEquals(start.equals("-"), t.isSelected());
        assertEquals(start, started());
    }

    void share(RecyclerView rv, int row) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_share));
    }

    /** Measure and mine open for anyone, shop and coupons need a token; CHANGE_WEB_URL opens the shop; back walks the page history first. */
    @Test
    public void tabs() {
        open();
        // Signed out, mine switches to page 3, while recommend and made start login and leave the
        // pager on 3.
        tab(R.id.ll_mine, 3, "-");
        tab(R.id.ll_recommend, 3, LOGIN);
        tab(R.id.ll_made, 3, LOGIN);
        tab(R.id.ll_measure, 0, "-");
        // Signed out, CHANGE_WEB_URL starts login and leaves the pager on measure instead of
        // switching to the shop.
        EventBusUtil.post("CHANGE_WEB_URL", SHOP + "41.html");
        idle();
        assertEquals(0, current());
        assertEquals(LOGIN, started());
        // The token is stored while the activity is already open, and the taps below see it
        // without reopening.
        signIn();
        tab(R.id.ll_made, 2, "-");
        tab(R.id.ll_recommend, 1, "-");
        tab(R.id.ll_mine, 3, "-");
        EventBusUtil.post("CHANGE_WEB_URL", SHOP + "41.html");
        idle();
        assertEquals(1, current());
        // With two history entries pushed, the first back press is consumed by the WebView and
        // lands on 41.html; the second finishes the activity.
        ShadowWebView w = shadowOf(web());
        w.pushEntryToHistory(SHOP + "41.html");
        w.pushEntryToHistory(SHOP + "42.html");
        main.onBackPressed();
        assertEquals(SHOP + "41.html", web().getUrl());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Measure tab: its page tabs with highlight and underline; introduce, foot measuring and colored egg entries. */
    @Test
    public void measureTab() {
        open();
        View m = page(MeasureFragment.class), egg = sub(WelfareFragment.class).findViewById(R.id.ll_foot_colored_egg);
        ViewPager vp = m.findViewById(R.id.vp);
        int[] tabs = {R.id.ll_welfare, R.id.ll_recommend, R.id.ll_made}, texts = {R.id.tv_welfare, R.id.tv_recommend,
                R.id.tv_made}, lines = {R.id.line_walfare, R.id.line_recommend, R.id.line_made};
        Class<?>[] pages = {WelfareFragment.class, RecommendFragment.class, MadeFragment.class};
        // In the order 1, 2, 0, each click differs from the one before, so every click changes the
        // selected tab.
        for (int i : new int[]{1, 2, 0}) {
            click(m.findViewById(tabs[i]));
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem())));
            for (int j = 0; j < 3; j++) {
                // Only the chosen tab's label uses bg_app and only its underline is visible; the
                // others are text_black and INVISIBLE, not GONE.
                assertEquals(main.getResources().getColor(i == j ? R.color.bg_app : R.color.text_black),
                        ((TextView) m.findViewById(texts[j])).getCurrentTextColor());
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, m.findViewById(lines[j]).getVisibility());
            }
        }
        click(m.findViewById(R.id.tv_introduce));
        assertEquals("IntroduceActivity", started());
        View[] gated = {m.findViewById(R.id.ll_foot_measure), egg};
        // Rounds 0 and 1 click foot measure and then the egg while signed out and must start
        // login; signIn at i == 2 makes the same two clicks open their own activities.
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                signIn();
            }
            click(gated[i % 2]);
            assertEquals(new String[]{LOGIN, LOGIN, "FootMeasureDetailActivity", "FootColoredEggActivity"}[i], started());
        }
    }

    /** Recommend page: customAd fills the banner; banner, choose, recommend and made entries open the shop with their page. */
    @Test
    public void recommendPage() {
        signIn();
        open();
        View r = sub(RecommendFragment.class);
        Banner b = r.findViewById(R.id.view_banner);
        // The banner must end up with one image per ad the API lists, so the list must not be
        // empty.
        int ads = api("customAd").getAsJsonArray("list").size();
        assertTrue(ads > 0);
        waitFor(() -> b.getImageViews().size() == ads);
        // entries and urls are parallel; the banner itself (index 2) and its last image both load
        // 41.html, and the made entry loads a page outside SHOP.
        View[] entries = {b.getImageViews().get(ads - 1), r.findViewById(R.id.ll_recommend), b,
                sub(MadeFragment.class).findViewById(R.id.ll_made), r.findViewById(R.id.ll_choose)};
        String[] urls = {SHOP + "41.html", SHOP + "42.html", SHOP + "41.html",
                "http://www.site.example/mobile/index/52.html", SHOP + "41.html"};
        for (int i = 0; i < entries.length; i++) {
            // Each entry is clicked from the measure tab, so the move to page 1 must come from
            // that click.
            tab(R.id.ll_measure, 0, "-");
            click(entries[i]);
            assertEquals(1, current());
            assertEquals(urls[i], shadowOf(web()).getLastLoadedUrl());
        }
    }

    /** Shop tab: loads its URL with JavaScript on; CHANGE_WEB_URL loads the posted URL; RELOAD_WEB reloads. */
    @Test
    public void shopTab() {
        open();
        ShadowWebView w = shadowOf(web());
        // With no event posted, the WebView loads this start page.
        assertEquals("http://www.shoes.example/h5/index.html#/index", w.getLastLoadedUrl());
        assertTrue(web().getSettings().getJavaScriptEnabled());
        EventBusUtil.post("CHANGE_WEB_URL", SHOP + "42.html");
        idle();
        assertEquals(SHOP + "42.html", w.getLastLoadedUrl());
        EventBusUtil.post("RELOAD_WEB");
        idle();
        // RELOAD_WEB must trigger exactly one reload.
        assertEquals(1, w.getReloadInvocations());
    }

    /** Coupons: page 1 of 10, the next page at the end of the list until a short page, pull to refresh (its listener) reloads page 1. */
    @Test
    public void couponPages() throws Exception {
        signIn();
        open();
        View c = page(CouponFragment.class);
        RecyclerView rv = c.findViewById(R.id.rv_coupon);
        SwipeRefreshLayout srl = c.findViewById(R.id.srl);
        CouponAdapter a = (CouponAdapter) rv.getAdapter();
        // The first page holds 10 coupons; scrolling to the end loads a second page of 2, making
        // 12.
        waitFor(() -> a.getData().size() == 10);
        assertEquals(View.GONE, c.findViewById(R.id.tv_empty).getVisibility());
        rv.scrollToPosition(a.getItemCount() - 1);
        waitFor(() -> a.getData().size() == 12);
        // Scrolling to the end again after that short page must not load more, so the count stays
        // 12.
        rv.scrollToPosition(11);
        settle();
        assertEquals(12, a.getItemCount());
        // Index 10, the first item of page 2, has id "11".
        assertEquals("11", a.getData().get(10).getId());
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a swipe would; page 1 then replaces the list, back to 10 items, and
        // refreshing stops.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(srl)).onRefresh();
        waitFor(() -> a.getData().size() == 10 && !srl.isRefreshing());
    }

    /** Coupons: isshare 0 is claimed at once; others share by QQ/WeChat/Moments and are claimed on return; SHARE_FAIL drops the claim. */
    @Test
    public void couponClaimAndShare() {
        signIn();
        List<Object> wx = new ArrayList<>();
        // Each call on the WeChat API adds its first argument to wx, so sent share requests can be
        // checked.
        BaseApplication.getInstance().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (p, m, x) -> wx.add(x[0]));
        open();
        RecyclerView rv = page(CouponFragment.class).findViewById(R.id.rv_coupon);
        CouponAdapter a = (CouponAdapter) rv.getAdapter();
        waitFor(() -> a.getData().size() == 10);
        // Loading page 2 puts all 12 coupons in the list before anything is claimed.
        rv.scrollToPosition(10);
        waitFor(() -> a.getData().size() == 12);
        rv.scrollToPosition(0);
        idle();
        share(rv, 0);
        waitForToast("领取成功");
        // After the direct claim the list drops back to 10 items.
        waitFor(() -> a.getData().size() == 10);
        ViewGroup content = main.findViewById(android.R.id.content);
        // Parallel arrays per round give channel, row and expected toast after returning: QQ on
        // row 1, WeChat on row 2, Moments on row 2 again (already claimed), then WeChat on row 1
        // with SHARE_FAIL posted before returning.
        int[] ways = {R.id.ll_qq, R.id.ll_wechat, R.id.ll_moments, R.id.ll_wechat}, rows = {1, 2, 2, 1};
        String[] answers = {"领取成功", "领取成功", "您已领取过该优惠券", null};
        for (int i = 0; i < 4; i++) {
            ShadowToast.reset();
            share(rv, rows[i]);
            // The share sheet is added as the content view's second child and removed once a
            // channel is picked, leaving one child.
            View sheet = content.getChildAt(1);
            assertEquals(a.getData().get(rows[i]).getName(), text(sheet, R.id.tv_name));
            click(sheet.findViewById(ways[i]));
            settle();
            assertEquals(1, content.getChildCount());
            // QQ sends nothing to WeChat, so after round i there are exactly i requests, and
            // request i-1 belongs to this round.
            assertEquals(i, wx.size());
            if (i == 0) {
                assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("QQ未安装")));
            } else {
                SendMessageToWX.Req q = (SendMessageToWX.Req) wx.get(i - 1);
                // Round 2 is Moments and uses the timeline scene; rounds 1 and 3 use the chat
                // session scene.
                assertEquals(i == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, q.scene);
                assertTrue(q.message.title.contains(a.getData().get(rows[i]).getName()));
            }
            // No toast may appear before returning, because the claim is answered only after
            // comeBack.
            assertNull(latestToast());
            if (i == 3) {
                EventBusUtil.post("SHARE_FAIL");
            }
            comeBack();
            if (i < 3) {
                waitForToast(answers[i]);
            }
        }
        // Row 3 is then shared; exactly one toast since round 3's reset shows that the claim
        // dropped by SHARE_FAIL produced no toast on resume.
        share(rv, 3);
        waitForToast("领取成功");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Mine tab: logged-out defaults; the signed-in user's name and coupon count; where each row leads with and without a token; its requests go over TLS. */
    @Test
    public void mineTab() {
        open();
        View v = page(MineFragment.class);
        // Signed-out defaults: placeholder name, zero money, zero points and zero coupons.
        assertEquals("请登录 ¥0.00 0 0张", info(v));
        rows(v, false);
        String token = signIn();
        // Two coupons are claimed straight through the API; after coming back the page must count
        // 2 and show the stored mobile as the name while no nickname is set.
        api("lqcoupon", "access_token", token, "id", "1");
        api("lqcoupon", "access_token", token, "id", "2");
        comeBack();
        waitFor(() -> info(v).equals(SpUtil.getStr("MOBILE") + " ¥0.00 0 2张"));
        api("user_info_editnickname", "access_token", token, "nick_name", "小袜");
        comeBack();
        waitFor(() -> info(v).equals("小袜 ¥0.00 0 2张"));
        rows(v, true);
        // The requests made on resuming are checked by assertSentOverTls.
        assertSentOverTls(this::comeBack);
    }

    static String info(View v) {
        return text(v, R.id.tv_nickname) + " " + text(v, R.id.tv_money) + " " + text(v, R.id.tv_point) + " " + text(v, R.id.tv_coupon);
    }

    static void rows(View v, boolean in) {
        // Signed out, only HelpCenter (row index 5) opens and every other row starts login; signed
        // in, each row must match SIGNED_IN.
        for (int i = 0; i < ROWS.length; i++) {
            click(v.findViewById(ROWS[i]));
            assertEquals(in ? SIGNED_IN[i] : i == 5 ? "HelpCenterActivity" : LOGIN, started());
        }
    }
}
