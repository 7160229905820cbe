/*
 * Supplies the lifecycle plumbing shared by the app's screens. Once a subclass gives its layout
 * id, onCreate binds the subclass's ButterKnife fields and subscribes it to the default EventBus.
 * onDestroy closes any loading dialog and then undoes both. Subclasses override the empty hooks
 * and onEvent, and use the helpers to open screens, show toasts from any thread and drive one
 * reused progress dialog. Subclasses that override onActivityResult must call super so Tencent
 * still receives its results.
 */
package com.cymevik.cn.sockpad.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds views, registers for MessageEvents, then runs
 * initData(), initView(), getData() in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Package-private, so subclasses in this package can share one Gson instance for JSON
     * conversion.
     */
    Gson gson = new Gson();

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * Tied to the main looper so toast() can move work from a background thread onto the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed to setContentView before binding, because ButterKnife can only find the annotated
     * views once the layout is inflated.
     */
    abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must come after setContentView, since the lookup searches the inflated views.
        // The hooks called below then see filled fields.
        unbinder = ButterKnife.bind(this);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView();
        getData();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void getData() {
    }

    /** Receives every EventBusUtil post on the main thread; subclasses switch on the id. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * finish() runs after startActivity, so the new screen opens and this one is removed from the
     * back stack.
     */
    public void startActivityFinish(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    /** Safe from any thread. */
    public void toast(final String msg) {
        // A Toast needs a Looper thread, so calls made off the main thread are posted to
        // mainHandler. The application context keeps the toast from holding on to this activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Resolves the string resource first, then takes the same thread check as the text overload.
     */
    public void toast(int resId) {
        toast(getString(resId));
    }

    public void toastNetErr() {
        toast("网络错误，请稍后重试");
    }

    public void showLoading() {
        // Showing a dialog on a finishing activity can fail with a window token error, so the call
        // is dropped.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and then reused. A touch outside it does not close it,
        // though the back key still can.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calling showLoading again while the dialog is visible does nothing, so a single
        // dismissLoading closes it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login and share answer through onActivityResult.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        dismissLoading();
        // Matches the register call in onCreate, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        // Unbinding clears the view fields. The null check and the reset keep a second onDestroy
        // pass from calling unbind twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
