/*
 * Robolectric tests walk the 3D foot-measuring flow: the guide pager, the rotate tip and foot
 * choice, the two-photo countdown driven by the main looper clock, the re-photo path, and the
 * result screen's upload. Most tests first build a real 2D record on the test server through
 * record(), so the MeasureInfo they pass along is the one DatabaseActivity itself produces.
 * Screens are usually checked through the extras of the next started intent rather than by running
 * that activity, except where a test starts it explicitly. Timed steps only advance when idleFor
 * moves the paused main looper forward.
 */
package com.cymevik.cn.sockpad.measure3d;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.*;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.view.VerLevelView;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.*;
import java.time.Duration;

import okhttp3.*;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ThreeDMeasureTest extends AppTest {
    /**
     * Access token from the latest sign-in; record() sets it and resultUploadsPair reuses it to
     * read the material list back.
     */
    private String token;

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms, running any posted or delayed work that falls
        // due, so countdowns and page timers move without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static MeasureInfo info(Intent i) {
        return (MeasureInfo) i.getSerializableExtra("info");
    }

    private static String next(Class<?> c) {
        Intent i = nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Summarises the started intent as a string. With an "info" extra it is the record name
        // followed by its 3D type, so "rec0" means record rec with type 0. Without it, the int
        // "type" extra (default 0) is used, as in "type1" or "type2".
        return i.hasExtra("info") ? info(i).getName() + info(i).getThreedType() : "type" + i.getIntExtra("type", 0);
    }

    private static <T extends Activity> T open(Class<T> c, MeasureInfo i) {
        return start(c, new Intent(app(), c).putExtra("info", i));
    }

    private static String jpeg(int w, int h) throws Exception {
        // Writes a blank w by h bitmap as a quality-90 JPEG into the app cache dir and returns its
        // path, giving tests real image files of a chosen size.
        File f = File.createTempFile("foot", ".jpg", app().getCacheDir());
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f.getPath();
    }

    /** Signs in, adds 2D record "rec" (female); returns the info DatabaseActivity's 3D button builds. */
    private MeasureInfo record() throws Exception {
        // Posts a new material with an empty id, the same 40x40 image for both feet and gender 女.
        // It then reads back the info that DatabaseActivity's 3D button builds, so the info
        // carries server-assigned fields.
        token = signIn();
        RequestBody img = RequestBody.create(MediaType.parse("image/jpeg"), new File(jpeg(40, 40)));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("access_token", token)
                .addFormDataPart("id", "").addFormDataPart("name", "rec").addFormDataPart("gender", "女")
                .addFormDataPart("remark", "x").addFormDataPart("material_time", "2024-01-02")
                .addFormDataPart("user_leftimg", "l.jpg", img).addFormDataPart("user_rightimg", "r.jpg", img).build();
        // The response is closed unread; the later wait on the database screen is what shows the
        // record arrived.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/app.ashx?action=addmaterial").post(body).build()).execute().close();
        DatabaseActivity db = start(DatabaseActivity.class);
        // The 3D add button becomes visible only once the list has loaded a record, so clicking
        // earlier would have nothing to measure.
        waitFor(() -> db.findViewById(R.id.ll_add_3d).getVisibility() == VISIBLE);
        click(db, R.id.ll_add_3d);
        Intent i = nextStarted();
        assertEquals(ThreeDFootMeasureDetailActivity.class.getName(), i.getComponent().getClassName());
        return info(i);
    }

    /** Play: 3, 2, 1, picture, flash, success mark and label, then the next-foot delay. */
    private static void shoot(Activity a, int foot, String done) {
        // Each of the three counts stays for 1000 ms. After the third, the countdown label hides,
        // and the white flash, success mark and the foot's done label appear together.
        click(a, R.id.iv_play);
        for (String s : new String[]{"3", "2", "1"}) {
            assertEquals(s, text(a, R.id.tv_time));
            idleFor(1000);
        }
        assertEquals(GONE, a.findViewById(R.id.tv_time).getVisibility());
        assertEquals(VISIBLE, a.findViewById(R.id.fl_white).getVisibility());
        assertEquals(VISIBLE, a.findViewById(R.id.iv_success).getVisibility());
        assertEquals(done, text(a, foot));
        // The flash is expected gone after 300 ms. The further 700 ms covers the rest of the
        // one-second gap before the next foot may start, so callers can shoot again straight away.
        idleFor(300);
        assertEquals(GONE, a.findViewById(R.id.fl_white).getVisibility());
        idleFor(700);
    }

    /** Guide: banner, 3 step pages, labels follow; each clip's end advances, wrapping; start opens the tip with the record. */
    @Test
    public void guideStepsWrapAndStart() throws Exception {
        ThreeDFootMeasureDetailActivity a = open(ThreeDFootMeasureDetailActivity.class, record());
        // Four banner images sit above a pager of three step pages.
        assertEquals(4, ((Banner) a.findViewById(R.id.view_banner)).getImageViews().size());
        ViewPager vp = a.findViewById(R.id.viewpager);
        assertEquals(3, vp.getAdapter().getCount());
        int[] steps = {R.id.tv_step1, R.id.tv_step2, R.id.tv_step3};
        // Visits pages 0, 1, 2 and back to 0. At each, only the current step label is orange, and
        // 3200 ms of idle lets the clip's end move the pager one page on, wrapping from the last
        // page to the first.
        for (int p : new int[]{0, 1, 2, 0}) {
            assertEquals(p, vp.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                assertEquals(a.getColor(i == p ? R.color.text_orange : R.color.text_black), color(a, steps[i]));
            }
            idleFor(3200);
        }
        click(a, R.id.tv_start_measure);
        // Start passes the unchanged record on, with type still 0.
        assertEquals("rec0", next(ThreeDFootMeasureRotateTipActivity.class));
    }

    /** Rotate tip opens the foot choice; left/right switch the tip text and styles; sure opens measuring with the record and the chosen foot. */
    @Test
    public void rotateTipAndFootChoice() throws Exception {
        MeasureInfo info = record();
        click(open(ThreeDFootMeasureRotateTipActivity.class, info), R.id.tv_goto);
        assertEquals("rec0", next(ThreeDFootMeasureActivity.class));
        ThreeDFootMeasureActivity a = open(ThreeDFootMeasureActivity.class, info);
        int white = a.getColor(R.color.white), blue = a.getColor(R.color.bg_app);
        // Choosing a foot swaps the tip text and inverts the two labels' colours: the chosen one
        // white, the other the app blue.
        click(a, R.id.tv_right);
        assertEquals("先拍“右脚”", text(a, R.id.tv_type));
        assertArrayEquals(new int[]{blue, white}, new int[]{color(a, R.id.tv_left), color(a, R.id.tv_right)});
        click(a, R.id.tv_left);
        assertEquals("先拍“左脚”", text(a, R.id.tv_type));
        assertArrayEquals(new int[]{white, blue}, new int[]{color(a, R.id.tv_left), color(a, R.id.tv_right)});
        click(a, R.id.tv_right);
        click(a, R.id.tv_sure);
        // Right was chosen last, so the measuring screen receives type 2.
        assertEquals("rec2", next(ThreeDFootMeasuringActivity.class));
    }

    /** Measuring: the level shows the accelerometer's tilt; chosen foot, then the other; the pair is shown. */
    @Test
    public void measuringBothFeet() throws Exception {
        MeasureInfo info = record();
        // Type 2 means the right foot is taken first, as the first tip asserts.
        info.setThreedType(2);
        ActivityController<ThreeDFootMeasuringActivity> c = Robolectric.buildActivity(ThreeDFootMeasuringActivity.class,
                new Intent(app(), ThreeDFootMeasuringActivity.class).putExtra("info", info)).create();
        ThreeDFootMeasuringActivity a = c.get();
        ShadowSensorManager sm = shadowOf((SensorManager) a.getSystemService(android.content.Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered with the shadow manager after create but before start
        // and resume, so it exists for the later lifecycle steps.
        sm.addSensor(acc);
        c.start().postCreate(null).resume().visible();
        idle();
        // The vector has length 2, so each horizontal component is half of gravity in size.
        // asin(1/2) gives the 30 degrees asserted on both level axes.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{1, -1, 1.4142135f}).build());
        VerLevelView level = a.findViewById(R.id.view_level);
        assertEquals(30, level.getAngleX(), 0.01);
        assertEquals(30, level.getAngleY(), 0.01);
        assertEquals("请将右脚放入取景框内，保持手机水平", text(a, R.id.tv_tip));
        shoot(a, R.id.tv_foot_right, "右脚 已完成");
        assertEquals("请将左脚放入取景框内，保持手机水平", text(a, R.id.tv_tip));
        // After the first foot nothing is started yet; only the second photo opens the photo
        // result.
        assertNull(nextStarted());
        shoot(a, R.id.tv_foot_left, "左脚 已完成");
        Intent i = nextStarted();
        assertEquals(ThreeDFootMeasurePhotoResultActivity.class.getName(), i.getComponent().getClassName());
        ThreeDFootMeasurePhotoResultActivity r = start(ThreeDFootMeasurePhotoResultActivity.class, i);
        // Both foot images load asynchronously, so the test waits for both drawables before moving
        // on.
        waitFor(() -> ((ImageView) r.findViewById(R.id.iv_foot)).getDrawable() != null && ((ImageView) r.findViewById(R.id.iv_right)).getDrawable() != null);
        click(r, R.id.next);
        assertEquals("rec2", next(ThreeDFootMeasureResultActivity.class));
    }

    /** Re-photo with only a type: with no result screen open both feet are taken; with one open only that foot, the kept one completing the pair. */
    @Test
    public void rePhotoWithOnlyType() {
        // Started with only an int type and no info, as the result screen's re-photo buttons do.
        ThreeDFootMeasuringActivity a = start(ThreeDFootMeasuringActivity.class, new Intent(app(), ThreeDFootMeasuringActivity.class).putExtra("type", 2));
        shoot(a, R.id.tv_foot_right, "右脚 已完成");
        shoot(a, R.id.tv_foot_left, "左脚 已完成");
        // The info handed on after both feet carries both photo paths.
        MeasureInfo pair = info(nextStarted());
        String left = pair.getThreedLeftPath(), right = pair.getThreedRightPath();
        ThreeDFootMeasureResultActivity r = open(ThreeDFootMeasureResultActivity.class, pair);
        click(r, R.id.tv_left_re_photo);
        // Re-photographing the left foot while the result screen is open starts a measuring screen
        // that already shows the right foot done, so only the left foot is taken.
        ThreeDFootMeasuringActivity b = start(ThreeDFootMeasuringActivity.class, nextStarted());
        assertEquals("右脚 已完成", text(b, R.id.tv_foot_right));
        shoot(b, R.id.tv_foot_left, "左脚 已完成");
        MeasureInfo again = info(nextStarted());
        // The kept right path survives unchanged, while the left one is new.
        assertEquals(right, again.getThreedRightPath());
        assertNotEquals(left, again.getThreedLeftPath());
    }

    /** Result: sex and remark from info, sex buttons, re-photo buttons; 测量福利 uploads the compressed pair over TLS, MEASURE_SUCCESS closes the measuring screens, and the record shows its 3D pair and colored egg. */
    @Test
    public void resultUploadsPair() throws Exception {
        MeasureInfo info = record();
        // 1500x2000 photos let the later height check show that the upload was scaled.
        info.setThreedLeftPath(jpeg(1500, 2000));
        info.setThreedRightPath(jpeg(1500, 2000));
        // The detail and foot-choice screens are kept open to check that a successful upload
        // finishes them too.
        Activity d = open(ThreeDFootMeasureDetailActivity.class, info), f = open(ThreeDFootMeasureActivity.class, info);
        ThreeDFootMeasureResultActivity r = open(ThreeDFootMeasureResultActivity.class, info);
        assertEquals(info.getRemark(), text(r, R.id.tv_remark));
        // The record was created female, so the female button starts highlighted; clicking male
        // moves the highlight.
        assertEquals(r.getColor(R.color.white), color(r, R.id.tv_female));
        click(r, R.id.tv_male);
        assertEquals(r.getColor(R.color.white), color(r, R.id.tv_male));
        click(r, R.id.tv_left_re_photo);
        // Left re-photo asks for type 1, right for type 2, and the general re-photo reopens the
        // guide with the record at type 0.
        assertEquals("type1", next(ThreeDFootMeasuringActivity.class));
        click(r, R.id.tv_right_re_photo);
        assertEquals("type2", next(ThreeDFootMeasuringActivity.class));
        click(r, R.id.tv_re_photo);
        assertEquals("rec0", next(ThreeDFootMeasureDetailActivity.class));
        click(r, R.id.tv_measure_welfare);
        waitFor(r::isFinishing);
        assertTrue(d.isFinishing() && f.isFinishing());
        // The first entry of the material list is read back to check that the remark, the new male
        // gender, both bonus images and both cd fields were stored, the last four as URLs.
        JsonObject m = api("materiallist", "access_token", token).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("x 男", m.get("remark").getAsString() + " " + m.get("gender").getAsString());
        for (String k : new String[]{"bonus_leftimg", "bonus_rightimg", "cd1", "cd2"}) {
            assertTrue(k, m.get(k).getAsString().startsWith("http"));
        }
        byte[] up = new OkHttpClient().newCall(new Request.Builder().url(m.get("bonus_leftimg").getAsString()).build()).execute().body().bytes();
        // The 2000-pixel-tall source comes back 1000 tall, so the upload was scaled to half before
        // sending.
        assertEquals(1000, BitmapFactory.decodeByteArray(up, 0, up.length).getHeight());
        DatabaseActivity db = start(DatabaseActivity.class);
        waitFor(() -> db.findViewById(R.id.ll_3d).getVisibility() == VISIBLE);
        FootColoredEggActivity egg = start(FootColoredEggActivity.class);
        waitFor(() -> egg.findViewById(R.id.ll_show_info).getVisibility() == VISIBLE);
        assertEquals("彩蛋生日: " + m.get("cd_time").getAsString(), text(egg, R.id.tv_birth));
        ThreeDFootMeasureResultActivity again = open(ThreeDFootMeasureResultActivity.class, info);
        // A second result screen repeats the upload only to check that the request goes over TLS.
        assertSentOverTls(() -> click(again, R.id.tv_measure_welfare));
    }
}
