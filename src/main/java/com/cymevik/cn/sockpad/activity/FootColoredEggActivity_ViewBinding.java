/*
 * Connects the colored-egg screen's views to its activity and sends its clicks to it. The
 * two-argument constructor looks up each required view under a root view, stores it in the
 * matching activity field, and attaches a click listener to the share view and the six color rows.
 * Every listener forwards to the activity's single onClick(View), so the activity tells clicks
 * apart by view id. unbind() must run at most once, after binding. It clears the activity fields
 * and detaches the listeners, so the views no longer hold the activity through them.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class FootColoredEggActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; it is set to null by unbind, and that null
     * marks the binding as already cleared.
     */
    private FootColoredEggActivity target;

    /**
     * These seven fields keep the clickable views only so that unbind can remove their listeners
     * later; none of them is passed to the activity except the share view, which also goes into
     * mTvShare.
     */
    private View view2131231319;
    private View view2131231015;
    private View view2131231033;
    private View view2131230984;
    private View view2131231000;
    private View view2131230999;
    private View view2131230983;

    @UiThread
    public FootColoredEggActivity_ViewBinding(FootColoredEggActivity target) {
        // Binds against the activity's whole window decor view, so every id below must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FootColoredEggActivity_ViewBinding(final FootColoredEggActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException when the id is missing or the
        // view has a different type; the quoted text names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mLlNoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_empty, "field 'mLlNoEmpty'", LinearLayout.class);
        // The share view is looked up once and used twice: it is cast into the mTvShare field and
        // also given a click listener, so the error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        view2131231319 = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // resets its shared enabled flag, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target parameter, so it holds a
                // reference to the activity until unbind detaches it.
                target.onClick(p0);
            }
        });
        target.mLlColor = Utils.findRequiredViewAsType(source, R.id.ll_colored_egg_color, "field 'mLlColor'", LinearLayout.class);
        target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mIvRedSel = Utils.findRequiredViewAsType(source, R.id.iv_red_selected, "field 'mIvRedSel'", ImageView.class);
        target.mIvYellowSel = Utils.findRequiredViewAsType(source, R.id.iv_yellow_selected, "field 'mIvYellowSel'", ImageView.class);
        target.mIvBlueSel = Utils.findRequiredViewAsType(source, R.id.iv_blue_selected, "field 'mIvBlueSel'", ImageView.class);
        target.mIvGreenSel = Utils.findRequiredViewAsType(source, R.id.iv_green_selected, "field 'mIvGreenSel'", ImageView.class);
        target.mIvGraySel = Utils.findRequiredViewAsType(source, R.id.iv_gray_selected, "field 'mIvGraySel'", ImageView.class);
        target.mIvBlackSel = Utils.findRequiredViewAsType(source, R.id.iv_black_selected, "field 'mIvBlackSel'", ImageView.class);
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        target.mLlEmptyInfo = Utils.findRequiredViewAsType(source, R.id.ll_empty_info, "field 'mLlEmptyInfo'", LinearLayout.class);
        target.mLlShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'mLlShowInfo'", LinearLayout.class);
        target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
        // Each of the six color rows gets only a click listener and no activity field; they all
        // call the same onClick, which has to switch on the view id.
        view = Utils.findRequiredView(source, R.id.ll_red, "method 'onClick'");
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yellow, "method 'onClick'");
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blue, "method 'onClick'");
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_green, "method 'onClick'");
        view2131231000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gray, "method 'onClick'");
        view2131230999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_black, "method 'onClick'");
        view2131230983 = view;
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
        FootColoredEggActivity target = this.target;
        // A second unbind call finds target already null and fails here instead of touching views
        // that were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the activity fields are reset, so a later call hits the
        // check above even if clearing the views fails partway through.
        this.target = null;

        target.titleBar = null;
        target.mLlEmpty = null;
        target.mLlNoEmpty = null;
        target.mTvShare = null;
        target.mLlColor = null;
        target.mLlShare = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mIvRedSel = null;
        target.mIvYellowSel = null;
        target.mIvBlueSel = null;
        target.mIvGreenSel = null;
        target.mIvGraySel = null;
        target.mIvBlackSel = null;
        target.mRvLabel = null;
        target.mLlEmptyInfo = null;
        target.mLlShowInfo = null;
        target.mTvBirth = null;

        // Removing each listener drops the listener's captured activity reference from the view;
        // each field is nulled after its listener is removed.
        view2131231319.setOnClickListener(null);
        view2131231319 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131231033.setOnClickListener(null);
        view2131231033 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
        view2131230999.setOnClickListener(null);
        view2131230999 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
    }
}
