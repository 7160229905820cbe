/*
 * Static helpers grouped by use: copying bundled fonts out of assets, checking email and mainland
 * mobile formats, hiding the soft keyboard, drawing a view into a bitmap and writing JPEG files,
 * and building WeChat share and pay requests. Share requests pass through sendToWx, and every
 * WeChat request ends in send, which hands it to the application's wxApi. Share thumbnails are
 * produced by thumbData.
 */
package com.cymevik.cn.sockpad.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.Constant;
import com.cymevik.cn.sockpad.entity.PaymentDetailInfo;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

/** Small helpers: assets, input checks, keyboard, bitmaps and the WeChat requests. */
public class AppUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * No "+86" prefix, spaces or dashes are allowed.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The longest side of a share thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 150;

    /** Copies every file under assets/fonts/ into filesDir/fonts/, skipping those already there. */
    public static void copyFonts(Context context) throws IOException {
        AssetManager assets = context.getAssets();
        // When the folder has no entries, the method returns before creating the target directory.
        String[] names = assets.list("fonts");
        if (names == null || names.length == 0) {
            return;
        }
        File dir = new File(context.getFilesDir(), "fonts");
        // The copy fails with an IOException only when the directory is absent and cannot be
        // created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        byte[] buffer = new byte[8192];
        for (String name : names) {
            File out = new File(dir, name);
            // A zero-length file counts as not yet copied, so it is written again.
            if (out.exists() && out.length() > 0) {
                continue;
            }
            // Both streams are closed even when a read fails. The IOException then propagates and
            // stops the remaining files from being copied.
            try (InputStream in = assets.open("fonts/" + name);
                 OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }

    public static boolean isEmail(String text) {
        // A null input gives false rather than a NullPointerException.
        return text != null && EMAIL.matcher(text).matches();
    }

    /** A mainland China mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, which still identifies the
        // activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Draws the view into a bitmap of its size (measuring and laying it out first when it has none). */
    public static Bitmap viewConversionBitmap(View view) {
        // Only a view that has not been laid out is measured, UNSPECIFIED in both directions so
        // that it takes the size it wants.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max(1, …) is needed because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as JPEG to {@code path + ".jpg"}. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        // path is passed without an extension and ".jpg" is added, so "/x/card" is written to
        // "/x/card.jpg".
        File file = new File(path + ".jpg");
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            // The result of mkdirs is not checked; a failure here shows up as the IOException
            // below.
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // JPEG quality is 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            Logger.e(e, "saveBitmap " + file);
        }
    }

    /** Writes the camera's JPEG to PIC_PATH/<prefix><time>.jpg; null when it can't be written. */
    public static File savePicture(byte[] jpeg, String prefix) {
        File dir = new File(Constant.PIC_PATH);
        dir.mkdirs();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(jpeg);
            return file;
        } catch (IOException e) {
            Logger.e(e, "savePicture " + file);
            return null;
        }
    }

    /** Shares a link (when url is given) or plain text to WeChat chat or Moments; imgUrl, when given, is loaded off the main thread as the thumbnail. */
    public static void sendTxtToWx(boolean timeline, String title, String content, String url, String imgUrl) {
        WXMediaMessage msg;
        String type;
        // A non-empty url makes this a web page share, with title and content as its caption.
        // Otherwise a text object carries joinText(title, content).
        if (!TextUtils.isEmpty(url)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            msg = new WXMediaMessage(webpage);
            type = "webpage";
        } else {
            WXTextObject text = new WXTextObject();
            text.text = joinText(title, content);
            msg = new WXMediaMessage(text);
            type = "text";
        }
        msg.title = title;
        msg.description = content;
        if (TextUtils.isEmpty(imgUrl)) {
            sendToWx(timeline, msg, type);
            return;
        }
        // Glide's submit().get() blocks until the image loads, so it runs on a new thread, and
        // sendToWx is then called from that thread. If loading fails, the share still goes out,
        // just without a thumbnail.
        new Thread(() -> {
            try {
                msg.thumbData = thumbData(Glide.with(BaseApplication.getInstance()).asBitmap().load(imgUrl).submit().get());
            } catch (Exception e) {
                Logger.e(e, "thumb " + imgUrl);
            }
            sendToWx(timeline, msg, type);
        }).start();
    }

    public static void sendTxtToWx(boolean timeline, String title, String content) {
        sendTxtToWx(timeline, title, content, null, null);
    }

    /** Shares the image file to WeChat chat or Moments. */
    public static void sendPicToWx(boolean timeline, String imagePath) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(imagePath);
        WXMediaMessage msg = new WXMediaMessage(image);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            msg.thumbData = thumbData(bitmap);
        }
        sendToWx(timeline, msg, "img");
    }

    /** The bitmap scaled to fit THUMB_SIZE, as JPEG bytes. */
    private static byte[] thumbData(Bitmap bitmap) {
        // The scale never goes above 1, so small images keep their size. For example, a 600x300
        // image gives 150/600 = 0.25, which becomes 150x75.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, …) keeps a very thin image at least one pixel on each side.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        return bytes.toByteArray();
    }

    /** Starts WeChat Pay with the order the server prepared; the answer arrives in WXPayEntryActivity. */
    public static void weixinPay(PaymentDetailInfo info) {
        PayReq req = new PayReq();
        req.appId = info.getAppId();
        req.partnerId = info.getPartnerId();
        req.prepayId = info.getPrepayId();
        req.nonceStr = info.getNonceStr();
        // PayReq takes the timestamp as a String.
        req.timeStamp = String.valueOf(info.getTimeStamp());
        req.packageValue = info.getPackage();
        req.sign = info.getSign();
        send(req);
    }

    private static void sendToWx(boolean timeline, WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type plus the current milliseconds, for example "img"
        // followed by the time; the WeChat response carries the same tag back.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true shares to Moments, false to a chat.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    private static void send(BaseReq req) {
        // Every request goes through the wxApi held by the application instance.
        BaseApplication.getInstance().wxApi.sendReq(req);
    }

    private static String joinText(String title, String content) {
        // If the title is empty and content is null, the result is ""; if the title is empty, the
        // content alone is used.
        if (TextUtils.isEmpty(title)) {
            return content == null ? "" : content;
        }
        if (TextUtils.isEmpty(content)) {
            return title;
        }
        return title + "\n" + content;
    }
}
