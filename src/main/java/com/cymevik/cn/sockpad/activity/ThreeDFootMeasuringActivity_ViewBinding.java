/*
 * Fills the view fields of ThreeDFootMeasuringActivity from the given root, including its camera
 * preview and level view, and wires only iv_play to the activity's onClick(View). unbind nulls all
 * thirteen fields and detaches that one listener, and it may run only once per binding.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;
import com.cymevik.cn.sockpad.view.VerLevelView;

public class ThreeDFootMeasuringActivity_ViewBinding implements Unbinder {
  private ThreeDFootMeasuringActivity target;

  /**
   * The only clickable view is kept here so unbind can remove its listener.
   */
  private View ivPlayView;

  @UiThread
  public ThreeDFootMeasuringActivity_ViewBinding(ThreeDFootMeasuringActivity target) {
    // The decor view is the search root, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDFootMeasuringActivity_ViewBinding(final ThreeDFootMeasuringActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected class. A layout
    // change that drops or retypes one of these views therefore fails when binding, not later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mViewLevel = Utils.findRequiredViewAsType(source, R.id.view_level, "field 'mViewLevel'", VerLevelView.class);
    target.mRlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'mRlFrame'", RelativeLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    target.mIvSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'mIvSuccess'", ImageView.class);
    target.mTvFootLeft = Utils.findRequiredViewAsType(source, R.id.tv_foot_left, "field 'mTvFootLeft'", TextView.class);
    target.mTvFootRight = Utils.findRequiredViewAsType(source, R.id.tv_foot_right, "field 'mTvFootRight'", TextView.class);
    // iv_play is both a field and a click source. The view is found once, cast for mIvPlay, and
    // the same instance gets the debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mFlWhite = Utils.findRequiredViewAsType(source, R.id.fl_white, "field 'mFlWhite'", FrameLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvTipFoot = Utils.findRequiredViewAsType(source, R.id.iv_tip_foot, "field 'mIvTipFoot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDFootMeasuringActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mViewLevel = null;
    target.mRlFrame = null;
    target.cameraView = null;
    target.mIvSuccess = null;
    target.mTvFootLeft = null;
    target.mTvFootRight = null;
    target.mIvPlay = null;
    target.mTvTime = null;
    target.mFlWhite = null;
    target.mTvTip = null;
    target.mLlContent = null;
    target.mIvTipFoot = null;

    // Removing the listener lets go of the anonymous class that captures the activity.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
