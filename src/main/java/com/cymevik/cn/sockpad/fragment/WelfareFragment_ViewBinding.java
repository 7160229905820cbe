/*
 * Wires WelfareFragment to its layout. It assigns mLlContent and attaches click listeners to the
 * ll_welfare and ll_foot_colored_egg views, and both listeners forward to the fragment's single
 * onClick. On unbind it detaches those listeners and drops every reference. Each view is looked up
 * in the given source and must exist there.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View llWelfareView;
  private View llFootColoredEggView;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_welfare, "method 'onClick'");
    llWelfareView = view;
    // The debouncing listener filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foot_colored_egg, "method 'onClick'");
    llFootColoredEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // Unbinding twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;

    llWelfareView.setOnClickListener(null);
    llWelfareView = null;
    llFootColoredEggView.setOnClickListener(null);
    llFootColoredEggView = null;
  }
}
