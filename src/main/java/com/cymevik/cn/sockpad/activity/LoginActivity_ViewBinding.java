/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id, assigns the pager, row and checkbox fields, and attaches a click listener to
 * five views that forwards to target.onClick. unbind undoes this by nulling the fields and
 * detaching the listeners, and it may be called only once. The listener views are kept in their
 * own fields so unbind can reach them.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivCheckView;
  private View llQqView;
  private View llWechatView;
  private View tvAboutView;
  private View tvProlView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mLlThirdLogin = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'mLlThirdLogin'", LinearLayout.class);
    // A missing id makes findRequiredView throw, with the description string naming the field or
    // method in the message.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onClick'");
    target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    ivCheckView = view;
    // The debouncing listener drops rapid repeat clicks and then calls the shared onClick, which
    // dispatches on the view id.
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
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prol, "method 'onClick'");
    tvProlView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlThirdLogin = null;
    target.mIvCheck = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvProlView.setOnClickListener(null);
    tvProlView = null;
  }
}
