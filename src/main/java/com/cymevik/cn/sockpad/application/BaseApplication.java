/*
 * Keeps one app-wide instance, creates the WeChat and QQ API objects, and tracks live activities
 * in creation order through lifecycle callbacks. Other code reaches all of these through
 * getInstance(). The activity list lets a screen find an activity further down the stack, for
 * example by scanning from the end.
 */
package com.cymevik.cn.sockpad.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: one instance reachable from anywhere, the WeChat and QQ entry points,
 * and the list of live activities (oldest first).
 */
public class BaseApplication extends Application {

    /**
     * App ids handed to the WeChat and QQ SDK factories in onCreate.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static BaseApplication instance;

    public IWXAPI wxApi;
    public Tencent mTencent;

    /**
     * Filled and emptied only by the lifecycle callbacks below. getActivityList hands out this
     * same list, so a caller walking it sees it change as activities are created and destroyed.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Constant reads getFilesDir() in a static initializer, which may run before onCreate.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Clearing first leaves exactly one Android log adapter.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Registers the app with the same id the API object was just created with.
        wxApi.registerApp(WX_APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended on create, so the last element is always the newest live activity.
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed only on destroy, so an activity that is finishing but not yet destroyed
                // is still listed.
                activityList.remove(activity);
            }
        });
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /** The most recently created activity still alive, or null when there is none. */
    public Activity getLastActivity() {
        // With activities A then B created, this returns B; once B is destroyed, it returns A.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }
}
