/*
 * Binds the share panel and share button of TransparentShareActivity and sends clicks on tv_share,
 * ll_qq, ll_wechat and ll_moments to its onClick(View), which picks the share action by view id.
 * Each clickable view is kept in a private field so unbind can detach its listener. unbind clears
 * the activity fields, then the listeners, and throws if it is called a second time.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class TransparentShareActivity_ViewBinding implements Unbinder {
  private TransparentShareActivity target;

  /**
   * These references exist only for unbind; ll_qq, ll_wechat and ll_moments have no field in the
   * activity.
   */
  private View tvShareView;
  private View llQqView;
  private View llWechatView;
  private View llMomentsView;

  @UiThread
  public TransparentShareActivity_ViewBinding(TransparentShareActivity target) {
    // The decor view is the search root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransparentShareActivity_ViewBinding(final TransparentShareActivity target, View source) {
    this.target = target;

    View view;
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    // tv_share serves as both the mTvShare field and a click source, so one lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moments, "method 'onClick'");
    llMomentsView = view;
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
    TransparentShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShare = null;
    target.mTvShare = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llMomentsView.setOnClickListener(null);
    llMomentsView = null;
  }
}
