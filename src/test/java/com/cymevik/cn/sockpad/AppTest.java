package com.cymevik.cn.sockpad;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server for the run, a fresh event bus and data cache per test,
 * and helpers that wait for network answers while running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final AtomicInteger MOBILES = new AtomicInteger();

    @Before
    public void setUpApp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("sockpad.server", server.url());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife blocks clicks after a click until the main looper runs; a test may end in between.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        DataManager.getInstance().setUserInfo(null);
        DataManager.getInstance().setMaterialListInfoList(new ArrayList<>());
        DataManager.getInstance().setCouponList(new ArrayList<>());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A mobile number no other test uses. */
    protected static String newMobile() {
        return String.format("139%08d", MOBILES.incrementAndGet());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(app(), activity));
    }

    /** Calls the stand-in server directly (set-up and checks only), form fields as name/value pairs. */
    protected static JsonObject api(String action, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/api/app.ashx?action=" + action).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the action with the server setting off and a proxy on this machine, and checks that every request that
     * reached the proxy asked it for a tunnel (CONNECT, as for TLS) and none was sent to it in the clear.
     */
    protected static void assertSentOverTls(Runnable action) {
        String[] props = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
        List<String> lines = new ArrayList<>();
        try (ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            for (int i = 0; i < props.length; i += 2) {
                System.setProperty(props[i], "127.0.0.1");
                System.setProperty(props[i + 1], "" + proxy.getLocalPort());
            }
            System.clearProperty("sockpad.server");
            action.run();
            proxy.setSoTimeout(50);
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
                idle();
                try (Socket s = proxy.accept()) {
                    lines.add(new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
                    end = System.currentTimeMillis() + 1000;
                } catch (SocketTimeoutException e) {
                    // nothing more yet
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            for (String p : props) {
                System.clearProperty(p);
            }
            System.setProperty("sockpad.server", server.url());
        }
        assertFalse(lines.isEmpty());
        for (String line : lines) {
            assertTrue(line, line.startsWith("CONNECT "));
        }
    }

    /** Makes an account with this password on the server and returns its token. */
    protected static String register(String mobile, String password) {
        api("user_verify_smscode", "mobile", mobile);
        return api("user_code_login", "mobile", mobile, "code", server.smsCode(mobile), "password", password)
                .get("access_token").getAsString();
    }

    /** Signs a new user in as the app stores it, and returns the token. */
    protected static String signIn() {
        String mobile = newMobile();
        String token = register(mobile, "123456");
        SpUtil.putStr("MOBILE", mobile);
        SpUtil.putStr("TOKEN", token);
        return token;
    }
}
