/*
 * Links BuySockPadActivity's annotated fields and click method to views found under a root view.
 * The pager and the three tab layouts are looked up as required views. Each tab gets a debouncing
 * listener that forwards to target.onClick. The listener-bearing views are also kept in fields of
 * their own so unbind can detach them. unbind clears the activity's fields and may run only once.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;

public class BuySockPadActivity_ViewBinding implements Unbinder {
  private BuySockPadActivity target;

  private View ll_database3;

  private View ll_mall2;

  private View ll_order2;

  @UiThread
  public BuySockPadActivity_ViewBinding(BuySockPadActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySockPadActivity_ViewBinding(final BuySockPadActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // One lookup serves both the field and the click method, and the description names both, so a
    // missing view reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_database, "field 'mLlDatabase' and method 'onClick'");
    target.mLlDatabase = Utils.castView(view, R.id.ll_database, "field 'mLlDatabase'", LinearLayout.class);
    // Kept here so unbind can remove the listener after the activity's own field is cleared.
    ll_database3 = view;
    // The debouncing listener drops taps that arrive before the previous click has been reset, so
    // a quick double tap does not run change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'mLlMall' and method 'onClick'");
    target.mLlMall = Utils.castView(view, R.id.ll_mall, "field 'mLlMall'", LinearLayout.class);
    ll_mall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onClick'");
    target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    ll_order2 = view;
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
    BuySockPadActivity target = this.target;
    // A second unbind throws at once instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlDatabase = null;
    target.mLlMall = null;
    target.mLlOrder = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ll_database3.setOnClickListener(null);
    ll_database3 = null;
    ll_mall2.setOnClickListener(null);
    ll_mall2 = null;
    ll_order2.setOnClickListener(null);
    ll_order2 = null;
  }
}
