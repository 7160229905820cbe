/*
 * Reads and writes string and boolean values in a single private SharedPreferences file, which is
 * fetched through the application instance on each call.
 */
package com.cymevik.cn.sockpad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.SpConstant;

/** The app's preferences (file SpConstant.FILE_NAME). */
public class SpUtil {

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SpConstant.FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when unset. */
    public static String getStr(String key) {
        return sp().getString(key, "");
    }

    public static void putStr(String key, String value) {
        // apply writes to disk in the background and reports no result, but reads in this process
        // see the new value at once.
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
