/*
 * Tests that SplashActivity picks its next screen under Robolectric: LoginActivity when no TOKEN
 * is stored, MainActivity when one is. The route comes either after the splash delay on the main
 * looper or at once when the enter view is clicked. routeAfterDelay drives the delayed path,
 * answer drives the protocol dialog, and every path ends with the splash finishing.
 */
package com.cymevik.cn.sockpad.start;

import com.cymevik.cn.sockpad.AppTest;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.activity.MainActivity;
import com.cymevik.cn.sockpad.activity.SplashActivity;
import com.cymevik.cn.sockpad.activity.WebActivity;
import com.cymevik.cn.sockpad.util.SpUtil;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /** Waits for the font copy on the io thread, then lets the 3 s delay pass on the main looper. */
    private Intent routeAfterDelay(SplashActivity splash) {
        // Polls until the fonts folder exists under filesDir, so the looper is advanced only after
        // the background copy has ended.
        waitFor(() -> new File(app().getFilesDir(), "fonts").exists());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, nothing may have been started yet; the route must wait longer than that.
        assertNull(nextStarted());
        // Advances the main looper 3 s at a time for up to 5 s of wall-clock time, so a route
        // posted late by the io thread is still seen; if none comes, next stays null and the
        // caller's getComponent() throws.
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
        // The stored token alone switches the expected route from LoginActivity to MainActivity.
        SpUtil.putStr("TOKEN", "t");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), routeAfterDelay(splash).getComponent().getClassName());
    }

    @Test
    public void enterButtonSkipsTheWait() {
        SplashActivity splash = start(SplashActivity.class);
        // The click routes without advancing the looper, so the started intent is checked at once.
        splash.findViewById(R.id.iv_enter).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Refused storage permission: the splash finishes without routing. */
    @Test
    public void refusedPermissionFinishes() {
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(SplashActivity.class);
        // Answers the request the activity made at start with both permissions refused (-1 is
        // PackageManager.PERMISSION_DENIED).
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertTrue(splash.isFinishing());
    }

    /**
     * Opens the protocol dialog directly and checks that its tip holds exactly two links, the
     * first opening the terms page and the second the about page in WebActivity. It then clicks
     * the given button and returns the class of the activity started after the dialog closes.
     */
    private String answer(int button, boolean firstUse) {
        SplashActivity splash = start(SplashActivity.class);
        splash.showProlDlg();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView tip = dialog.findViewById(R.id.tv_tip);
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tip);
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(i == 0 ? "http://app.example/yhxy.html" : "http://app.example/about.html", web.getStringExtra("url"));
        }
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // The default is the opposite of the expected value, so the check fails if FIRST_USE was
        // never written.
        assertEquals(firstUse, app().getSharedPreferences("SP_SOCKPAD", 0).getBoolean("FIRST_USE", !firstUse));
        return nextStarted().getComponent().getClassName();
    }

    /** Protocol dialog: both links open WebActivity; disagree and agree store FIRST_USE and route on the token. */
    @Test
    public void protocolDialog() {
        // Without a token, disagreeing stores FIRST_USE false and still routes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), answer(R.id.tv_disagree, false));
        // The second run keeps the prefs of the first and now finds a token, so agreeing routes to
        // MainActivity.
        SpUtil.putStr("TOKEN", "t");
        assertEquals(MainActivity.class.getName(), answer(R.id.tv_agree, true));
    }
}
