/*
 * Shared base for the app's fragments. It keeps the host context from onAttach, inflates and binds
 * the layout, subscribes to the default EventBus, and undoes the binding and the subscription in
 * onDestroyView. The toast and loading helpers forward to the host cast to BaseActivity, so a host
 * of any other type makes them throw ClassCastException.
 */
package com.cymevik.cn.sockpad.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevik.cn.sockpad.activity.BaseActivity;
import com.cymevik.cn.sockpad.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates getLayoutRes(), binds views, registers for MessageEvents, then
 * runs initData(), initView(), getData() in that order.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity. */
    Context mContext;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null between a destroyed view and
     * the next inflation.
     */
    private Unbinder unbinder;

    /**
     * Each subclass returns the layout resource that onCreateView inflates.
     */
    abstract int getLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still applies its layout params.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard covers a fragment whose view is created again. EventBus throws if the same
        // subscriber registers twice.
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

    /**
     * Builds an explicit intent for cls from the host context kept in onAttach.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    /** Every page is hosted by a BaseActivity: toasts and loading go through it. */
    private BaseActivity host() {
        return (BaseActivity) mContext;
    }

    /** Safe from any thread. */
    public void toast(String msg) {
        host().toast(msg);
    }

    public void toast(int resId) {
        host().toast(resId);
    }

    public void toastNetErr() {
        host().toastNetErr();
    }

    public void showLoading() {
        host().showLoading();
    }

    public void dismissLoading() {
        host().dismissLoading();
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes first, so no event can reach onEvent after unbind has nulled the
        // bound views.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
