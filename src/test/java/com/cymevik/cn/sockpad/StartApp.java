/*
 * A manual launcher written as a Robolectric test. It starts a StubServer, points the
 * sockpad.server property at it, and builds SplashActivity. It then alternates real sleeps with
 * simulated looper time until the splash starts another activity. That activity is built from the
 * captured intent, laid out at a fixed 720 × 1280, and drawn into a bitmap saved as PNG. NATIVE
 * graphics mode makes the drawing produce real pixels.
 */
package com.cymevik.cn.sockpad;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cymevik.cn.sockpad.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher (not part of the test run): starts the server stand-in, opens SplashActivity with the
 * server setting, lets the splash route on, and writes a PNG of the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the sockpad.port system property. The default 0 lets the system pick
        // a free port.
        StubServer server = StubServer.start(Integer.getInteger("sockpad.port", 0));
        // Set before the splash is built, so anything that reads sockpad.server during start-up
        // sees this server.
        System.setProperty("sockpad.server", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Up to 100 rounds, each 50 ms real time and 100 ms looper time: about 5 s real and 10 s
        // simulated. Real sleeps give network threads time to answer. If nothing starts, next
        // stays null and the getComponent call below throws NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The class named by the captured intent is built with that same intent, so its extras
        // arrive as the splash sent them.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out the decor view by hand fixes the picture at 720 × 1280 px
        // whatever the configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path comes from sockpad.png and is relative to the working directory when not
        // absolute.
        String png = System.getProperty("sockpad.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " (picture: " + png + ")");
        server.stop();
    }
}
