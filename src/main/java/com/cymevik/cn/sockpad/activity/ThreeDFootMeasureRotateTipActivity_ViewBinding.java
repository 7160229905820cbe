/*
 * Binds the title bar of ThreeDFootMeasureRotateTipActivity and sends clicks on tv_goto to its
 * onClick(View). It keeps that view so unbind can detach the listener. unbind works once; a second
 * call throws IllegalStateException because target is cleared first.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasureRotateTipActivity_ViewBinding implements Unbinder {
  private ThreeDFootMeasureRotateTipActivity target;

  private View tvGotoView;

  @UiThread
  public ThreeDFootMeasureRotateTipActivity_ViewBinding(ThreeDFootMeasureRotateTipActivity target) {
    // The search starts from the window's decor view, so ids anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDFootMeasureRotateTipActivity_ViewBinding(
      final ThreeDFootMeasureRotateTipActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // tv_goto has no field in the activity, and findRequiredView throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_goto, "method 'onClick'");
    tvGotoView = view;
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
    ThreeDFootMeasureRotateTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    tvGotoView.setOnClickListener(null);
    tvGotoView = null;
  }
}
