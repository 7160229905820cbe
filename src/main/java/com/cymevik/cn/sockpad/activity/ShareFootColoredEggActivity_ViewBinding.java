/*
 * Connects ShareFootColoredEggActivity's @BindView fields and its onClick handler to views found
 * under a root view, and undoes that on unbind. The constructor looks up each required id, casts
 * it to the field's type and attaches a DebouncingOnClickListener to the four clickable ids.
 * unbind nulls the fields and detaches those listeners. The single-argument constructor binds
 * against the window's decor view, so the content view must already be set.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ShareFootColoredEggActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound, and unbind uses it as its one-time guard.
   */
  private ShareFootColoredEggActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View tvShare;

  private View llQq;

  private View llWechat;

  private View llMoments;

  @UiThread
  public ShareFootColoredEggActivity_ViewBinding(ShareFootColoredEggActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFootColoredEggActivity_ViewBinding(final ShareFootColoredEggActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or has the wrong type, so the
    // layout and the fields must agree.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // tv_share is both a bound field and a click source, so it is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShare = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being handled
    // in the same frame, then forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mLlShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'mLlShowInfo'", LinearLayout.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    // ll_qq, ll_wechat and ll_moments are click sources only, and the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moments, "method 'onClick'");
    llMoments = view;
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
    ShareFootColoredEggActivity target = this.target;
    // A second unbind throws instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvShare = null;
    target.mLlShare = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mLlShowInfo = null;
    target.mTvBirth = null;

    tvShare.setOnClickListener(null);
    tvShare = null;
    llQq.setOnClickListener(null);
    llQq = null;
    llWechat.setOnClickListener(null);
    llWechat = null;
    llMoments.setOnClickListener(null);
    llMoments = null;
  }
}
