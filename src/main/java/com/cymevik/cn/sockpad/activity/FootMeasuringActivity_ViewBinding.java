/*
 * Looks up FootMeasuringActivity's views in a source view, assigns them to its fields and routes
 * the take button's clicks to target.onClick. unbind() clears those fields and the listener, and
 * may run only once per binding.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * Binds FootMeasuringActivity's camera and tip views. Only the take-picture button gets a click
 * handler.
 */
public class FootMeasuringActivity_ViewBinding implements Unbinder {
    private FootMeasuringActivity target;

    private View tvTakeView;

    @UiThread
    public FootMeasuringActivity_ViewBinding(FootMeasuringActivity target) {
        // Without a source view, the ids are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FootMeasuringActivity_ViewBinding(final FootMeasuringActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_take, "method 'onClick'");
        // Kept so that unbind can detach the listener from the same view.
        tvTakeView = view;
        // The debouncing listener drops further clicks until the main thread runs again, on top of
        // the activity's own taking flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FootMeasuringActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets a second unbind call hit the exception above.
        this.target = null;

        target.titleBar = null;
        target.cameraView = null;
        target.mTvTip = null;

        // Detaching the listener stops the view from keeping the activity reachable.
        tvTakeView.setOnClickListener(null);
        tvTakeView = null;
    }
}
