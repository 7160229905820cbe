/*
 * Connects DatabaseActivity's view fields to the views in its layout and sends clicks on four
 * views (ll_add, ll_add_3d, tv_del, ll_empty_add) to the activity's onClick through debouncing
 * listeners. The constructor looks up each view by id and assigns it to its field. unbind undoes
 * both steps and can run only once.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class DatabaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings are already cleared.
     */
    private DatabaseActivity target;

    /**
     * The four clickable views are kept here only so unbind can remove their click listeners.
     */
    private View view2131230981;
    private View view2131231261;
    private View view2131230982;
    private View view2131230994;

    @UiThread
    public DatabaseActivity_ViewBinding(DatabaseActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DatabaseActivity_ViewBinding(final DatabaseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, and
        // the quoted description names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        // ll_add is both a field and a click source, so it is found once, cast for the field, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onClick'");
        target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
        view2131230981 = view;
        // Every click handler goes through DebouncingOnClickListener, so quick repeated taps do
        // not all reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
        target.mLlNoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_empty, "field 'mLlNoEmpty'", LinearLayout.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mIv3dLeft = Utils.findRequiredViewAsType(source, R.id.iv_3d_left, "field 'mIv3dLeft'", ImageView.class);
        target.mIv3dRight = Utils.findRequiredViewAsType(source, R.id.iv_3d_right, "field 'mIv3dRight'", ImageView.class);
        target.mTv3DTime = Utils.findRequiredViewAsType(source, R.id.tv_3d_time, "field 'mTv3DTime'", TextView.class);
        target.mLl3d = Utils.findRequiredViewAsType(source, R.id.ll_3d, "field 'mLl3d'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_3d, "field 'mLlAdd3d' and method 'onClick'");
        target.mLlAdd3d = Utils.castView(view, R.id.ll_add_3d, "field 'mLlAdd3d'", LinearLayout.class);
        view2131230982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvCscontent = Utils.findRequiredViewAsType(source, R.id.tv_cscontent, "field 'mTvCscontent'", TextView.class);
        // tv_del and ll_empty_add only trigger onClick and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_empty_add, "method 'onClick'");
        view2131230994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DatabaseActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views.
        target.titleBar = null;
        target.mLlAdd = null;
        target.mFlEmpty = null;
        target.mLlNoEmpty = null;
        target.mTvRemark = null;
        target.mTvTime = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mIv3dLeft = null;
        target.mIv3dRight = null;
        target.mTv3DTime = null;
        target.mLl3d = null;
        target.mLlAdd3d = null;
        target.mRvLabel = null;
        target.mTvSex = null;
        target.mTvCscontent = null;

        // Listeners are removed before the held views are dropped, so later clicks on them no
        // longer reach the activity.
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131230994.setOnClickListener(null);
        view2131230994 = null;
    }
}
