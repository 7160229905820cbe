/*
 * Robolectric tests of the records screens. They cover the database screen that lists and deletes
 * measurement records, the buy-sock-pad tab screen holding a database fragment, the colored-egg
 * list with its colour picker, and the two share screens. Where needed, records are created
 * straight on the test server with add() and record(). The screens are then checked by label
 * names, visibility codes and the extras of the next started intent. Sharing is observed through a
 * shadow that keeps the last QQ bundle and a proxy WeChat API, set before each test, that collects
 * every request it is given in wx.
 */
package com.cymevik.cn.sockpad.records;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.cymevik.cn.sockpad.*;
import com.cymevik.cn.sockpad.activity.*;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.entity.*;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.google.gson.*;
import com.tencent.mm.opensdk.modelmsg.*;
import com.tencent.mm.opensdk.openapi.*;
import com.tencent.tauth.*;

import org.junit.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.*;

import okhttp3.*;

import static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.*;
import static com.cymevik.cn.sockpad.R.color.*;
import static com.cymevik.cn.sockpad.R.id.*;
import static org.junit.Assert.*;

/**
 * The QQ shadow applies to every test in the class, so QQ.sent holds the bundle of the latest QQ
 * share.
 */
@Config(shadows = RecordsTest.QQ.class)
public class RecordsTest extends AppTest {

    @Implements(Tencent.class)
    public static class QQ {
        /**
         * Static, so it outlives a single test; each share overwrites it.
         */
        static Bundle sent;

        @Implementation
        public void shareToQQ(Activity a, Bundle b, IUiListener l) {
            sent = b;
        }
    }

    /**
     * Filled by the proxy set up in recordWx. It is a synchronized list, so the proxy's additions
     * and the test's size checks go through the same lock.
     */
    private final List<SendMessageToWX.Req> wx = Collections.synchronizedList(new ArrayList<>());

    /**
     * f holds name and value pairs, and f[1] must be the id value. An empty id creates a record
     * with user_ images; a non-empty one updates that record with bonus_ images. Every call
     * attaches the same 8x8 JPEG for both sides and returns the response's data field, the record
     * id.
     */
    private String add(String t, String... f) throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("access_token", t);
        for (int i = 0; i < f.length; i += 2) {
            b.addFormDataPart(f[i], f[i + 1]);
        }
        for (String side : new String[]{"left", "right"}) {
            b.addFormDataPart((f[1].isEmpty() ? "user_" : "bonus_") + side + "img", "a.jpg", RequestBody.create(null, jpg.toByteArray()));
        }
        Request r = new Request.Builder().url(server.url() + "/api/app.ashx?action=addmaterial").post(b.build()).build();
        return new Gson().fromJson(new OkHttpClient().newCall(r).execute().body().string(), JsonObject.class).get("data").getAsString();
    }

    private String record(String t, String n, boolean egg) throws Exception {
        String id = add(t, "id", "", "name", n, "gender", "女", "remark", "r" + n, "material_time", "2024-01-01");
        // An egg record is a plain record followed by a second call with its id and an egg date,
        // which also uploads bonus images.
        return egg ? add(t, "id", id, "bonus_material_time", "2024-02-02") : id;
    }

    private JsonArray list(String t) {
        return api("materiallist", "access_token", t).getAsJsonArray("list");
    }

    private View v(Object o, int id) {
        // Looks a view up in an activity or, for anything else, in a fragment's root view, so
        // fragments must already have a view.
        return o instanceof Activity ? ((Activity) o).findViewById(id) : ((Fragment) o).getView().findViewById(id);
    }

    private void click(Object o, int id) {
        v(o, id).performClick();
        idle();
    }

    private String text(Object o, int id) {
        return "" + ((TextView) v(o, id)).getText();
    }

    private View label(Object o, int i) {
        RecyclerView rv = (RecyclerView) v(o, rv_label);
        // Waits until the label list holds at least i+1 rows before reading row i.
        waitFor(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    private String name(Object o, int i) {
        TextView l = label(o, i).findViewById(tv_label);
        // A selected label gets a trailing "*", so "A* B" means A is selected.
        return l.getText() + (l.isSelected() ? "*" : "");
    }

    private void shown(Object o, String visibilities, int... ids) {
        String s = "";
        for (int id : ids) {
            // Concatenates visibility codes: 0 visible, 4 invisible, 8 gone. For example, "8880"
            // means the first three views are gone and the last is visible.
            s += v(o, id).getVisibility();
        }
        assertEquals(visibilities, s);
    }

    private void loaded(Object o) {
        waitFor(() -> ((ImageView) v(o, iv_left)).getDrawable() != null && ((ImageView) v(o, iv_right)).getDrawable() != null);
    }

    private int bg(Object o) {
        // Both foot images must share one background colour, which is returned.
        int c = ((ColorDrawable) v(o, iv_left).getBackground()).getColor();
        assertEquals(c, ((ColorDrawable) v(o, iv_right).getBackground()).getColor());
        return c;
    }

    private void settle() {
        // Lets 800 ms of wall-clock time pass inside waitFor, giving background loads time to
        // finish before an empty state is asserted.
        long end = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private Intent next(Class<?> c) {
        Intent i = nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private void delete(Activity a, boolean yes) {
        click(a, tv_del);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(yes ? DialogAction.POSITIVE : DialogAction.NEGATIVE).performClick();
    }

    private Fragment page(Activity b, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) v(b, viewpager)).getAdapter()).getItem(i);
    }

    private void tab(Activity b, int page) {
        assertEquals(page, ((ViewPager) v(b, viewpager)).getCurrentItem());
        // Compares tab selection as text, so page 0 expects "truefalsefalse" for database, mall
        // and order.
        assertEquals("" + (page == 0) + (page == 1) + (page == 2), "" + v(b, ll_database).isSelected() + v(b, ll_mall).isSelected() + v(b, ll_order).isSelected());
    }

    private WXMediaMessage.IMediaObject sent(int i) {
        // Request 0 must go to the chat session and any later one to the timeline, matching the
        // wechat-then-moments order the tests click.
        assertEquals(i == 0 ? WXSceneSession : WXSceneTimeline, wx.get(i).scene);
        return wx.get(i).message.mediaObject;
    }

    @Before
    public void recordWx() {
        // Every method call on the proxy is taken as carrying a send request in its first
        // argument, which is added to wx.
        BaseApplication.getInstance().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (p, m, a) -> wx.add((SendMessageToWX.Req) a[0]));
    }

    @Test
    public void databaseActivityShowsAndDeletesRecords() throws Exception {
        String t = signIn();
        // Opening the database screen must request over TLS; the screen is then started again for
        // the checks.
        assertSentOverTls(() -> start(DatabaseActivity.class));
        DatabaseActivity a = start(DatabaseActivity.class);
        settle();
        // With no records only the empty frame shows, and its add button opens the 2D measuring
        // guide.
        shown(a, "0", fl_empty);
        click(a, ll_empty_add);
        next(FootMeasureDetailActivity.class);
        String first = record(t, "A", false);
        record(t, "B", true);
        DatabaseActivity d = start(DatabaseActivity.class);
        // Records come back in creation order with the first selected. A has no egg, so the 3D
        // block and its text are gone and the add-3D button shows.
        assertEquals("A* B", name(d, 0) + " " + name(d, 1));
        assertEquals("rA 女 2024-01-01", text(d, tv_remark) + " " + text(d, tv_sex) + " " + text(d, tv_time));
        shown(d, "8880", fl_empty, ll_3d, tv_cscontent, ll_add_3d);
        loaded(d);
        click(d, ll_add_3d);
        MeasureInfo info = (MeasureInfo) next(ThreeDFootMeasureDetailActivity.class).getSerializableExtra("info");
        // The info for the 3D guide carries A's id, name and remark, sex 2 for 女, and a left path
        // from the uploaded user image.
        assertEquals(first + " A rA 2 true", info.getId() + " " + info.getName() + " " + info.getRemark() + " " + info.getSex() + " " + info.getLeftPath().contains("user_leftimg"));
        label(d, 1).performClick();
        // Selecting B, which has an egg, shows its egg date and the 3D block and text, and hides
        // the add-3D button.
        assertEquals("A B* rB 2024-02-02", name(d, 0) + " " + name(d, 1) + " " + text(d, tv_remark) + " " + text(d, tv_3d_time));
        shown(d, "008", ll_3d, tv_cscontent, ll_add_3d);
        // Cancelling keeps B. Confirming deletes the selected B, leaving A selected and the server
        // list holding only A.
        delete(d, false);
        delete(d, true);
        waitFor(() -> "rA".equals(text(d, tv_remark)));
        assertEquals(first, list(t).get(0).getAsJsonObject().get("id").getAsString());
        delete(d, true);
        waitFor(() -> v(d, fl_empty).getVisibility() == 0);
        assertEquals(0, list(t).size());
        // C is deleted on the server behind the open screen, so the screen's delete gets the
        // not-found toast and the list stays showing.
        String gone = record(t, "C", false);
        a = start(DatabaseActivity.class);
        label(a, 0);
        api("delmaterial", "access_token", t, "id", gone);
        delete(a, true);
        waitForToast("资料不存在");
        shown(a, "0", ll_no_empty);
    }

    @Test
    public void buySockPadTabsAndDatabaseFragment() throws Exception {
        String t = signIn();
        BuySockPadActivity b = start(BuySockPadActivity.class);
        Fragment f = page(b, 0);
        // With no records the fragment still shows one selected label and the empty frame.
        assertEquals("No:01*", name(f, 0));
        shown(f, "08", fl_empty, sv_no_empty);
        tab(b, 0);
        click(f, ll_empty_add);
        next(FootMeasureDetailActivity.class);
        // The mall tab moves the pager to page 1, and a page's back button finishes the whole
        // activity.
        click(b, ll_mall);
        tab(b, 1);
        click(page(b, 1), title_bar_left);
        assertTrue(b.isFinishing());
        record(t, "A", false);
        String id = record(t, "B", false);
        // The index extra opens the order tab directly, while page 0 still holds the database
        // fragment.
        b = start(BuySockPadActivity.class, new Intent(app(), BuySockPadActivity.class).putExtra("index", 2));
        tab(b, 2);
        f = page(b, 0);
        label(f, 1).performClick();
        assertEquals("A B* rB", name(f, 0) + " " + name(f, 1) + " " + text(f, tv_remark));
        shown(f, "80", fl_empty, sv_no_empty);
        // Adding from the fragment opens the 2D guide; the 3D button passes the selected record B.
        click(f, ll_add);
        next(FootMeasureDetailActivity.class);
        click(f, ll_add_3d);
        MeasureInfo info = (MeasureInfo) next(ThreeDFootMeasureDetailActivity.class).getSerializableExtra("info");
        assertEquals(id + " B rB", info.getId() + " " + info.getName() + " " + info.getRemark());
        click(page(b, 2), title_bar_left);
        assertTrue(b.isFinishing());
    }

    @Test
    public void coloredEggsFilterColourAndShare() throws Exception {
        String t = signIn();
        record(t, "A", false);
        assertSentOverTls(() -> start(FootColoredEggActivity.class));
        FootColoredEggActivity a = start(FootColoredEggActivity.class);
        settle();
        // With a record but no egg, the empty view shows and the egg content is gone.
        shown(a, "08", ll_empty, ll_no_empty);
        String b = record(t, "B", true);
        record(t, "C", true);
        a = start(FootColoredEggActivity.class);
        // Egg records list newest first, C then B, with C selected, and the egg birth date shown
        // is today's date.
        assertEquals("C* B", name(a, 0) + " " + name(a, 1));
        shown(a, "80", ll_empty, ll_no_empty);
        loaded(a);
        assertEquals("彩蛋生日: " + LocalDate.now(), text(a, tv_birth));
        label(a, 1).performClick();
        int[][] c = {{ll_red, iv_red_selected, bg_egg_red}, {ll_yellow, iv_yellow_selected, bg_egg_yellow},
                {ll_blue, iv_blue_selected, bg_egg_blue}, {ll_green, iv_green_selected, bg_egg_green},
                {ll_gray, iv_gray_selected, bg_egg_grey}, {ll_black, iv_black_selected, bg_egg_black}};
        // Each colour is clicked twice, which leaves its marker invisible and the images white. A
        // third click gives the colour's background with only its marker visible. So a click on
        // the chosen colour clears it, and the next click sets it again.
        for (int[] x : c) {
            click(a, x[0]);
            click(a, x[0]);
            shown(a, "4", x[1]);
            assertEquals(a.getColor(white), bg(a));
            click(a, x[0]);
            assertEquals(a.getColor(x[2]), bg(a));
            for (int[] y : c) {
                shown(a, x == y ? "0" : "4", y[1]);
            }
        }
        // The loop ends on black with B selected, so the share screen gets B and the black colour
        // int.
        click(a, tv_share);
        Intent i = next(ShareFootColoredEggActivity.class);
        assertEquals(b, "" + ((MaterialInfo) i.getSerializableExtra("data")).getId());
        assertEquals(a.getColor(bg_egg_black), i.getIntExtra("colorId", 0));
    }

    @Test
    public void shareColoredEggSavesPanelAndHandsItOn() throws Exception {
        String t = signIn();
        record(t, "A", true);
        MaterialInfo m = new Gson().fromJson(list(t).get(0), MaterialInfo.class);
        ShareFootColoredEggActivity s = start(ShareFootColoredEggActivity.class,
                new Intent(app(), ShareFootColoredEggActivity.class).putExtra("data", m).putExtra("colorId", 0xFF123456));
        loaded(s);
        assertEquals(0xFF123456, bg(s));
        assertEquals("彩蛋生日: " + m.getCd_time(), text(s, tv_birth));
        // The share button toggles the platform panel and flips its own text between the two
        // labels.
        click(s, tv_share);
        assertEquals("0取消", v(s, ll_share).getVisibility() + text(s, tv_share));
        click(s, tv_share);
        assertEquals("8分享彩蛋", v(s, ll_share).getVisibility() + text(s, tv_share));
        File f = new File(Environment.getExternalStorageDirectory(), "sockPad/share.jpg");
        for (int id : new int[]{ll_wechat, ll_moments, ll_qq}) {
            // The file is deleted before each click, so a non-empty file proves every platform
            // button writes the panel image again.
            f.delete();
            click(s, id);
            assertTrue(f.length() > 0);
        }
        for (int i = 0; i < 2; i++) {
            // Both WeChat requests, session then timeline, carry that file's path as their image.
            assertEquals(f.getPath(), ((WXImageObject) sent(i)).imagePath);
        }
        assertEquals(f.getPath(), QQ.sent.getString("imageLocalUrl"));
    }

    @Test
    public void transparentShareHandsOnAndCloses() {
        String img = server.url() + "/files/ph_share_600x300.jpg";
        Intent in = new Intent(app(), TransparentShareActivity.class).putExtra("title", "T").putExtra("content", "C")
                .putExtra("url", "http://u").putExtra("imgUrl", img);
        // Ids above 1 are clicked, while 0 and 1 instead post the share success and fail strings.
        // Either way the screen must finish. Only the wechat and moments clicks add requests, so
        // wx holds 1 after the first round and 2 from then on.
        for (int id : new int[]{ll_wechat, ll_moments, ll_qq, tv_share, 0, 1}) {
            TransparentShareActivity s = start(TransparentShareActivity.class, in);
            if (id > 1) {
                click(s, id);
            } else {
                EventBusUtil.post(id == 0 ? "SHARE_SUCCESS" : "SHARE_FAIL");
            }
            assertTrue(s.isFinishing());
            waitFor(() -> wx.size() == (id == ll_wechat ? 1 : 2));
        }
        for (int i = 0; i < 2; i++) {
            WXMediaMessage m = wx.get(i).message;
            Bitmap thumb = BitmapFactory.decodeByteArray(m.thumbData, 0, m.thumbData.length);
            // The 600x300 image arrives as a 150x75 thumbnail, a quarter in each dimension, with
            // the title, description and link taken from the extras.
            assertEquals("http://u T C 150x75", ((WXWebpageObject) sent(i)).webpageUrl + " " + m.title + " " + m.description
                    + " " + thumb.getWidth() + "x" + thumb.getHeight());
        }
        Bundle q = QQ.sent;
        assertEquals("T C http://u " + img, q.getString("title") + " " + q.getString("summary") + " "
                + q.getString("targetUrl") + " " + q.getString("imageUrl"));
        // An image that cannot be fetched still shares the link but leaves thumbData null.
        click(start(TransparentShareActivity.class, in.putExtra("imgUrl", server.url() + "/files/none.jpg")), ll_moments);
        waitFor(() -> wx.size() == 3);
        assertEquals("http://u null", ((WXWebpageObject) sent(2)).webpageUrl + " " + wx.get(2).message.thumbData);
        in.removeExtra("imgUrl");
        // Without the imgUrl extra, the QQ bundle has no imageUrl key.
        click(start(TransparentShareActivity.class, in), ll_qq);
        assertFalse(QQ.sent.containsKey("imageUrl"));
    }
}
