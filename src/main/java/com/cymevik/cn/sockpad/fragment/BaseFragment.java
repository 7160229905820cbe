package com.cymevik.cn.sockpad.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cymevik.cn.sockpad.activity.BaseActivity;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates getLayoutRes(), binds views, registers for MessageEvents, then
 * runs initData(), initView(), getData() in that order. Toasts and loading go through the host
 * when it is a BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity. */
    Context mContext;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    abstract int getLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        startActivity(new Intent(mContext, cls));
    }

    private BaseActivity baseHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /** Safe from any thread. */
    public void toast(final String msg) {
        BaseActivity host = baseHost();
        if (host != null) {
            host.toast(msg);
            return;
        }
        final Context app = BaseApplication.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void toast(int resId) {
        toast(BaseApplication.getInstance().getString(resId));
    }

    public void toastNetErr() {
        toast("网络错误，请稍后重试");
    }

    public void showLoading() {
        BaseActivity host = baseHost();
        if (host != null) {
            host.showLoading();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        BaseActivity host = baseHost();
        if (host != null) {
            host.dismissLoading();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
