/*
 * Finds the coupon list, the swipe-refresh container and the empty-state text in CouponFragment's
 * layout and stores them on the fragment. No click handlers are attached. unbind nulls the three
 * fields and throws if it is called a second time.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is absent or the view is of a different type.
        target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    /**
     * Only field references are cleared, because no listeners were attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCoupon = null;
        target.mSrl = null;
        target.mTvEmpty = null;
    }
}
