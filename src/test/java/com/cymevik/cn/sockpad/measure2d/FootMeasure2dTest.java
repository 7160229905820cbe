/*
 * Robolectric tests walk the 2D foot-measuring flow: the guide, choosing a foot, taking both
 * photos, and the result page that uploads them into a group on the server. Each test starts
 * signed in through the @Before method, which keeps the token for direct API calls. Screens are
 * started one at a time with a MeasureInfo under the "info" extra; next() checks which activity a
 * step launched and returns the MeasureInfo it passed on, and the test feeds that into the
 * following screen. Server state is read back as the material list and searched by one field's
 * value.
 */
package com.cymevik.cn.sockpad.measure2d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.*;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FootMeasure2dTest extends AppTest {

    /**
     * Token from signIn, used by the API calls that read and add groups.
     */
    private String token;

    @Before
    public void in() {
        token = signIn();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        return app().getResources().getColor(id);
    }

    private static MeasureInfo next(Class<?> c) {
        Intent[] n = new Intent[1];
        // Polls until an activity start is recorded; the one-slot array lets the lambda keep the
        // intent it found.
        waitFor(() -> (n[0] = nextStarted()) != null);
        assertEquals(c.getName(), n[0].getComponent().getClassName());
        return (MeasureInfo) n[0].getSerializableExtra("info");
    }

    private static <T extends Activity> T with(Class<T> c, MeasureInfo m) {
        // Passes m under "info", the same extra next() reads back.
        return start(c, new Intent(app(), c).putExtra("info", m));
    }

    private static void steps(FootMeasureDetailActivity a, int page) {
        // Asserts that the pager shows page and that only that step's label is orange while the
        // other three are black.
        assertEquals(page, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        int[] ids = {R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4};
        for (int i = 0; i < 4; i++) {
            assertEquals(color(i == page ? R.color.text_orange : R.color.text_black),
                    ((TextView) a.findViewById(ids[i])).getCurrentTextColor());
        }
    }

    private static String jpeg(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes a blank 300 by 400 JPEG at quality 95 into the cache dir and returns its path,
        // giving the result page real image files to compress and upload.
        Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        File f = new File(app().getCacheDir(), name);
        Files.write(f.toPath(), out.toByteArray());
        return f.getPath();
    }

    private FootMeasureResultActivity result() throws Exception {
        MeasureInfo m = new MeasureInfo();
        m.setLeftPath(jpeg("l.jpg"));
        m.setRightPath(jpeg("r.jpg"));
        // Opens the result page with both feet's photos set.
        return with(FootMeasureResultActivity.class, m);
    }

    private List<JsonObject> groups() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : api("materiallist", "access_token", token).getAsJsonArray("list")) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject group(String key, String value) {
        // Returns the first group whose key field equals value, or null when none matches; each
        // call fetches the list again.
        for (JsonObject g : groups()) if (g.get(key).getAsString().equals(value)) return g;
        return null;
    }

    private void addGroups(int total, String... names) {
        for (String n : names) api("addmaterial", "access_token", token, "name", n);
        // DataManager is re-initialised, and the wait holds until its cached list reaches total,
        // which counts all groups rather than only those just added.
        DataManager.getInstance().init();
        waitFor(() -> DataManager.getInstance().getMaterialListInfoList().size() == total);
    }

    private static void choose(Activity a, int pos, String... items) {
        // Opens the spinner dialog, requires its items to equal items in order, then picks pos and
        // idles.
        click(a, R.id.view_spinner);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String[] shown = new String[d.getListView().getCount()];
        for (int i = 0; i < shown.length; i++) shown[i] = d.getListView().getItemAtPosition(i).toString();
        assertArrayEquals(items, shown);
        shadowOf(d).clickOnItem(pos);
        idle();
    }

    private MeasureInfo upload(Activity a, int sex, String remark, String name) {
        // The group is looked up before the upload because a new group exists only afterwards; the
        // id then comes from the old entry or the one just created.
        JsonObject old = group("name", name);
        click(a, sex);
        ((EditText) a.findViewById(R.id.et_remark)).setText(remark);
        click(a, R.id.tv_next);
        MeasureInfo m = next(ThreeDFootMeasureDetailActivity.class);
        assertEquals((old != null ? old : group("name", name)).get("id").getAsString(), m.getId());
        return m;
    }

    /** Guide: four banner images, four clips, labels follow the page, clip end advances and wraps, buttons. */
    @Test
    public void guide() {
        FootMeasureDetailActivity a = start(FootMeasureDetailActivity.class);
        assertEquals(4, ((Banner) a.findViewById(R.id.view_banner)).getImageViews().size());
        ViewPager vp = a.findViewById(R.id.viewpager);
        for (int i = 0; i < 4; i++) {
            // The first child of each page's video view is a TextView showing that page's clip
            // file name.
            BaseVideoView v = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.videoplayer);
            assertEquals("step1_" + (i + 1) + ".mp4", ((TextView) v.getChildAt(0)).getText());
        }
        steps(a, 0);
        // 3.2 seconds of looper time moves the pager from step 0 to step 1 without any input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        steps(a, 1);
        vp.setCurrentItem(2);
        idle();
        steps(a, 2);
        // CHANGE_STEP with 3 wraps to step 0 rather than moving on to a fifth step.
        EventBusUtil.post("CHANGE_STEP", 3);
        idle();
        steps(a, 0);
        click(a, R.id.tv_database);
        next(DatabaseActivity.class);
        click(a, R.id.tv_start_measure);
        next(FootMeasureActivity.class);
    }

    /** Foot choice: each side swaps the button styles and the 先拍 text, and sure sends that foot. */
    @Test
    public void footChoice() {
        FootMeasureActivity a = start(FootMeasureActivity.class);
        TextView l = a.findViewById(R.id.tv_left), r = a.findViewById(R.id.tv_right);
        // Right goes first so the later left click changes state; type 1 is left, 2 is right, and
        // it is the value the photo screen receives.
        for (int type : new int[]{2, 1}) {
            click(a, type == 1 ? R.id.tv_left : R.id.tv_right);
            assertEquals(type == 1 ? "先拍“左脚”" : "先拍“右脚”", text(a, R.id.tv_type));
            assertEquals(color(type == 1 ? R.color.white : R.color.bg_app), l.getCurrentTextColor());
            assertEquals(color(type == 2 ? R.color.white : R.color.bg_app), r.getCurrentTextColor());
            // The selected foot's button gets the filled background and the other gets the border
            // one.
            assertEquals(type == 1 ? R.drawable.bg_edit_blue_corner : R.drawable.bg_edit_blue_border_corner,
                    shadowOf(l.getBackground()).getCreatedFromResId());
            click(a, R.id.tv_sure);
            assertEquals(type, next(FootMeasuringActivity.class).getType());
        }
    }

    /** Photo: the chosen foot is saved and shown, next asks for the other foot, then the result; retake closes. */
    @Test
    public void photo() {
        MeasureInfo m = new MeasureInfo();
        // Type 1 starts with the left foot; each round reuses the MeasureInfo from the previous
        // screen, so the left path is still set when the right photo is taken.
        m.setType(1);
        for (int type : new int[]{1, 2}) {
            FootMeasuringActivity c = with(FootMeasuringActivity.class, m);
            assertEquals(type == 1 ? "请拍摄左脚" : "请拍摄右脚", text(c, R.id.tv_tip));
            click(c, R.id.tv_take);
            m = next(FootMeasurePhotoResultActivity.class);
            assertTrue(new File(type == 1 ? m.getLeftPath() : m.getRightPath()).length() > 0);
            FootMeasurePhotoResultActivity p = with(FootMeasurePhotoResultActivity.class, m);
            assertEquals(type == 1 ? "左\n脚" : "右\n脚", text(p, R.id.tv_foot));
            waitFor(() -> ((ImageView) p.findViewById(R.id.iv_foot)).getDrawable() != null);
            click(p, R.id.next);
            if (type == 1) {
                m = next(FootMeasuringActivity.class);
                assertEquals(2, m.getType());
            } else {
                m = next(FootMeasureResultActivity.class);
                assertTrue(new File(m.getLeftPath()).exists() && new File(m.getRightPath()).exists());
                // Retake is pressed on the second photo page: only that page finishes and the
                // camera screen stays open.
                click(p, R.id.re_take_photo);
                assertTrue(p.isFinishing() && !c.isFinishing());
            }
        }
    }

    /** Result: no sex → toast; a new group named by the remark is uploaded compressed; the 3D guide gets its id. */
    @Test
    public void resultUploadsNewGroup() throws Exception {
        FootMeasureResultActivity a = result();
        click(a, R.id.tv_next);
        assertEquals("您还未选择性别", latestToast());
        // With no group chosen, the remark 爸爸 also becomes the new group's name.
        MeasureInfo m = upload(a, R.id.tv_male, "爸爸", "爸爸");
        JsonObject g = group("name", "爸爸");
        assertEquals("男", g.get("gender").getAsString());
        assertEquals("爸爸", g.get("remark").getAsString());
        // Both images must be stored as files on the test server.
        assertTrue(g.get("user_leftimg").getAsString().startsWith(server.url() + "/files/"));
        assertTrue(g.get("user_rightimg").getAsString().startsWith(server.url() + "/files/"));
        // The paths passed on point to compressed copies, named luban_0_ for the left foot and
        // luban_1_ for the right.
        assertTrue(m.getLeftPath().contains("luban_0_") && m.getRightPath().contains("luban_1_"));
    }

    /** Spinner: 新增 only below five groups, first free default name, the chosen existing group is updated. */
    @Test
    public void spinnerGroups() throws Exception {
        // Groups 01 and 03 exist, so the first free default name for a new group is 02.
        addGroups(2, "01", "03");
        FootMeasureResultActivity a = result();
        // 新增 at index 0 with an empty remark creates group 02.
        choose(a, 0, "新增", "01", "03");
        upload(a, R.id.tv_male, "", "02");
        a = result();
        choose(a, 2, "新增", "01", "03", "02");
        // Index 2 is 03, and its remark and gender are updated in place.
        upload(a, R.id.tv_female, "m1", "03");
        assertEquals("03", group("remark", "m1").get("name").getAsString());
        assertEquals("女", group("name", "03").get("gender").getAsString());
        addGroups(5, "04", "05");
        a = result();
        // With five groups 新增 no longer appears, so index 2 is now 02.
        choose(a, 2, "01", "03", "02", "04", "05");
        upload(a, R.id.tv_male, "m2", "02");
        assertEquals("02", group("remark", "m2").get("name").getAsString());
    }

    /** A server error shows its message and opens nothing; re-photo buttons go back for that foot. */
    @Test
    public void serverErrorAndRePhoto() throws Exception {
        FootMeasureResultActivity a = result();
        click(a, R.id.tv_male);
        // An unknown token makes the server answer with its login message, and no 3D guide is
        // started.
        SpUtil.putStr("TOKEN", "gone");
        click(a, R.id.tv_next);
        waitForToast("请先登录");
        assertNull(nextStarted());
        // Left re-photo sends type 1 and right re-photo sends type 2.
        click(a, R.id.tv_left_re_photo);
        assertEquals(1, next(FootMeasuringActivity.class).getType());
        click(a, R.id.tv_right_re_photo);
        assertEquals(2, next(FootMeasuringActivity.class).getType());
    }
}
