/*
 * Binds MineFragment's profile page. It sets eleven view fields on the fragment and attaches a
 * click listener to sixteen views, all of which forward to the fragment's single onClick. Five
 * views are both a field and clickable (avatar, nickname and the three order-status rows), so they
 * are found with findRequiredView and then typed with castView. Display-only views use
 * findRequiredViewAsType, and click-only views are only found. unbind clears every field and
 * listener, and it works once per instance.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * References kept only for unbind, one per clickable id, sixteen in all. Each holds a view
     * whose listener must be detached, whether or not the fragment also has a field for it.
     */
    private View ivAvatarView;
    private View tvNicknameView;
    private View llWaitPayView;
    private View llWaitSendView;
    private View llWaitGetView;
    private View llCollectView;
    private View tvPersonInfoView;
    private View llPayedView;
    private View llShoppingCartView;
    private View tvAllOrderView;
    private View llCouponView;
    private View llEvaluateView;
    private View llMoneyView;
    private View llPointView;
    private View llDatabaseView;
    private View llHelpView;

    /**
     * Runs on the UI thread. Every lookup is required, so a layout that lacks any of these ids
     * fails here with an exception that names the field or method.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, because this one view serves both
        // roles. It appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        // castView checks the view already found against ImageView, so a single lookup gives both
        // the field value and the click target.
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        ivAvatarView = view;
        // Every listener calls the same target.onClick, which tells sources apart by view id.
        // Adding a clickable view means binding it here and adding a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the avatar: the nickname TextView is stored as a field and is also
        // clickable.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onClick'");
        target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        tvNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Money, point and coupon texts are display-only, so they get a field and no listener.
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        // The three order-status rows are both fields and clickable. The matching FrameLayouts
        // further down are fields only.
        view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'mLlWaitPay' and method 'onClick'");
        target.mLlWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'mLlWaitPay'", LinearLayout.class);
        llWaitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_send, "field 'mLlWaitSend' and method 'onClick'");
        target.mLlWaitSend = Utils.castView(view, R.id.ll_wait_send, "field 'mLlWaitSend'", LinearLayout.class);
        llWaitSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_get, "field 'mLlWaitGet' and method 'onClick'");
        target.mLlWaitGet = Utils.castView(view, R.id.ll_wait_get, "field 'mLlWaitGet'", LinearLayout.class);
        llWaitGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three FrameLayouts get fields but no listener, so clicks on them are not forwarded
        // to onClick.
        target.mFlWaitPay = Utils.findRequiredViewAsType(source, R.id.fl_wait_pay, "field 'mFlWaitPay'", FrameLayout.class);
        target.mFlWaitSend = Utils.findRequiredViewAsType(source, R.id.fl_wait_send, "field 'mFlWaitSend'", FrameLayout.class);
        target.mFlWaitGet = Utils.findRequiredViewAsType(source, R.id.fl_wait_get, "field 'mFlWaitGet'", FrameLayout.class);
        // From here to the end, the views are click-only. No fragment field is set, and only the
        // reference kept for unbind is stored.
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'onClick'");
        tvPersonInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payed, "method 'onClick'");
        llPayedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "method 'onClick'");
        llShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
        tvAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
        llEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
        llPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_database, "method 'onClick'");
        llDatabaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last of the sixteen listeners. Like the others, it ends at target.onClick.
        view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
        llHelpView = view;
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
        // target is read and cleared first, so a second unbind sees null and throws
        // IllegalStateException.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eleven fragment fields are nulled, including the five for views that also carry
        // listeners. After this, any use of them in the fragment throws NullPointerException.
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvMoney = null;
        target.mTvPoint = null;
        target.mTvCoupon = null;
        target.mLlWaitPay = null;
        target.mLlWaitSend = null;
        target.mLlWaitGet = null;
        target.mFlWaitPay = null;
        target.mFlWaitSend = null;
        target.mFlWaitGet = null;

        // Listeners are removed from all sixteen clickable views, in the order they were attached,
        // and each reference is dropped after its listener is removed.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        llWaitPayView.setOnClickListener(null);
        llWaitPayView = null;
        llWaitSendView.setOnClickListener(null);
        llWaitSendView = null;
        llWaitGetView.setOnClickListener(null);
        llWaitGetView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        tvPersonInfoView.setOnClickListener(null);
        tvPersonInfoView = null;
        llPayedView.setOnClickListener(null);
        llPayedView = null;
        llShoppingCartView.setOnClickListener(null);
        llShoppingCartView = null;
        tvAllOrderView.setOnClickListener(null);
        tvAllOrderView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llEvaluateView.setOnClickListener(null);
        llEvaluateView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llPointView.setOnClickListener(null);
        llPointView = null;
        llDatabaseView.setOnClickListener(null);
        llDatabaseView = null;
        llHelpView.setOnClickListener(null);
        llHelpView = null;
    }
}
