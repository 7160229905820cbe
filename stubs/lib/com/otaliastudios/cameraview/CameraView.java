// Stand-in for cameraview's com.otaliastudios.cameraview.CameraView (device stand-in): no camera is used.
// A "picture" is a plain JPEG frame of the view's own size (480x640 when not laid out), one solid grey,
// delivered on the main looper to the listeners added with addCameraListener.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void open() {
        opened = true;
        setBackgroundColor(Color.GRAY);
    }

    public void close() {
        opened = false;
        handler.removeCallbacksAndMessages(null);
        setBackgroundColor(Color.BLACK);
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public boolean isOpened() {
        return opened;
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        listeners.remove(listener);
    }

    /** Takes a picture when the camera is open (ignored when closed, as with a real camera). */
    public void takePicture() {
        if (!opened) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : 480;
        int height = getHeight() > 0 ? getHeight() : 640;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        final byte[] jpeg = out.toByteArray();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onPictureTaken(jpeg);
                }
            }
        });
    }
}
