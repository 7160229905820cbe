/*
 * Builds the app's storage paths and holds two request codes; the path fields are evaluated once,
 * when the class is first loaded.
 */
package com.cymevik.cn.sockpad.constant;

import android.os.Environment;

import com.cymevik.cn.sockpad.application.BaseApplication;

public class Constant {

	/**
	 * Runs during class initialization, so BaseApplication.getInstance() must already be set when
	 * any field here is first read.
	 */
	public final static String INNER_PATH = BaseApplication.getInstance()
			.getFilesDir().getAbsolutePath();
	public static final String OUTER_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Files go under the app's internal files directory; each path below is derived from PATH and
	 * ends with a slash, so a file name can be appended directly.
	 */
	public static final String PATH = INNER_PATH;
	public static final String FILE_PATH = PATH + "/SockPad/file/";
	public static final String AVATAR_PATH = FILE_PATH + "avatar/";
	public static final String PIC_PATH = FILE_PATH + "pic/";
	public static final String VIDEO_PATH = FILE_PATH + "video/";

	/**
	 * Distinct values, so an activity result can be matched to the request that started it.
	 */
	public static final int REQUEST_PHOTO = 111;
	public static final int REQUEST_ALBUM = 222;
}
