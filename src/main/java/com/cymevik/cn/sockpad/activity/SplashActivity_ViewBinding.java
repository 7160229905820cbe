/*
 * Attaches SplashActivity's onClick handler to the iv_enter view and detaches it on unbind. The
 * activity has no bound fields, so only this listener is managed, and a layout without iv_enter
 * makes the constructor throw.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View ivEnter;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_enter, "method 'onClick'");
    ivEnter = view;
    // Debounced, so taps arriving within the same frame reach onClick once.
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
    SplashActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    ivEnter.setOnClickListener(null);
    ivEnter = null;
  }
}
