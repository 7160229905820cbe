/*
 * Connects the foot-picker screen's views to its activity and sends their clicks to it. The
 * constructor fills titleBar, mTvLeft, mTvRight and mTvType and attaches debounced listeners to
 * the left, right and confirm views. All three listeners call the activity's one onClick(View).
 * unbind() reverses this once: it clears the fields and detaches the listeners.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class FootMeasureActivity_ViewBinding implements Unbinder {
    private FootMeasureActivity target;

    /**
     * Kept only so unbind can detach the three listeners; they hold the left button, the right
     * button and the confirm button.
     */
    private View view2131231279;
    private View view2131231315;
    private View view2131231328;

    @UiThread
    public FootMeasureActivity_ViewBinding(FootMeasureActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FootMeasureActivity_ViewBinding(final FootMeasureActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        // The left and right buttons are each both an activity field and a click target, so each
        // is found once, cast into its field, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        view2131231279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        // The confirm button has no activity field; only its listener is kept, so a missing
        // tv_sure id still fails binding with an IllegalStateException.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view2131231328 = view;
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
        FootMeasureActivity target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mTvType = null;

        // Each anonymous listener captured the activity, so removing it from the view releases
        // that reference.
        view2131231279.setOnClickListener(null);
        view2131231279 = null;
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
        view2131231328.setOnClickListener(null);
        view2131231328 = null;
    }
}
