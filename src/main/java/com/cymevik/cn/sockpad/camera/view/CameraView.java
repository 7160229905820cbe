/*
 * Callbacks a camera screen implements to show a captured bitmap, play or stop a video, update
 * state and tips, and focus.
 */
package com.cymevik.cn.sockpad.camera.view;

import android.graphics.Bitmap;

public interface CameraView {
	void showPicture(Bitmap bitmap, boolean isVertical);

	void playVideo(final Bitmap firstFrame, final String url);

	void stopVideo();

	void resetState(int typeText);

	void confirmState(int type);

	void setTip(String tip);

	void startPreviewCallback();

	boolean handlerFoucs(float x, float y);
}
