// Stand-in for PictureSelector's com.luck.picture.lib.compress.Luban (image compression), the synchronous
// form Luban.with(context).load(paths).get(): each image is decoded with the long side scaled to at most
// MAX_SIDE, re-encoded as JPEG (quality 80) into a new file in context.getCacheDir(); output order = input order.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    private final Context context;
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    /** Compresses every loaded image; throws IOException when one cannot be read or written. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        // Every path is re-encoded here, however small, while Luban by default returns images
        // under its 100 KB ignoreBy limit unchanged.
        for (int i = 0; i < paths.size(); i++) {
            files.add(compress(paths.get(i), i));
        }
        return files;
    }

    private File compress(String path, int index) throws IOException {
        // Read with plain java.io and decoded from memory (BitmapFactory.decodeFile needs file descriptor access).
        byte[] data = readAll(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a readable image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The size rule here is a plain cap of MAX_SIDE on the long side, unlike Luban's own
        // engine, which picks its sample size from the image's aspect ratio.
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("not a readable image: " + path);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (Math.max(w, h) > MAX_SIDE) {
            float scale = (float) MAX_SIDE / Math.max(w, h);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        // Encoded into memory first, for the same reason.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        boolean encoded = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, jpeg);
        bitmap.recycle();
        if (!encoded) {
            throw new IOException("could not encode " + path);
        }
        File out = File.createTempFile("luban_" + index + "_", ".jpg", context.getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            jpeg.writeTo(stream);
        }
        return out;
    }

    private static byte[] readAll(String path) throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
