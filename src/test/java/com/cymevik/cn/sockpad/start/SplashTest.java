package com.cymevik.cn.sockpad.start;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.activity.MainActivity;
import com.cymevik.cn.sockpad.activity.SplashActivity;
import com.cymevik.cn.sockpad.util.SpUtil;

import android.content.Intent;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /** Waits for the font copy on the io thread, then lets the 3 s delay pass on the main looper. */
    private Intent routeAfterDelay(SplashActivity splash) {
        waitFor(() -> new File(app().getFilesDir(), "fonts").exists());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextStarted());
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = nextStarted();
        }
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void withoutTokenSplashOpensLoginAfterDelay() {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), routeAfterDelay(splash).getComponent().getClassName());
    }

    @Test
    public void withTokenSplashOpensMain() {
        SpUtil.putStr("TOKEN", "t");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), routeAfterDelay(splash).getComponent().getClassName());
    }

    @Test
    public void enterButtonSkipsTheWait() {
        SplashActivity splash = start(SplashActivity.class);
        splash.findViewById(R.id.iv_enter).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
