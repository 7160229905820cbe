/*
 * Wires a MeasureFragment to its inflated view tree. The constructor looks up seven views by
 * resource id and stores them in the fragment's fields. It then attaches a debouncing click
 * listener to five more views, and each listener forwards to the fragment's onClick. Those five
 * views are also kept in this object's own fields, so unbind can later detach their listeners.
 * unbind is meant to run once after construction; it clears both the fragment's fields and the
 * listeners.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.ScrollViewPager;

public class MeasureFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MeasureFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View view2131231276;

  private View view2131230998;

  private View view2131231032;

  private View view2131231002;

  private View view2131231014;

  @UiThread
  public MeasureFragment_ViewBinding(final MeasureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout lacking any of these views fails here instead of leaving a null
    // field.
    target.mTvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'mTvWelfare'", TextView.class);
    target.mTvMade = Utils.findRequiredViewAsType(source, R.id.tv_made, "field 'mTvMade'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mLineWelfare = Utils.findRequiredView(source, R.id.line_walfare, "field 'mLineWelfare'");
    target.mLineMade = Utils.findRequiredView(source, R.id.line_made, "field 'mLineMade'");
    target.mLineRecommend = Utils.findRequiredView(source, R.id.line_recommend, "field 'mLineRecommend'");
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "method 'onClick'");
    view2131231276 = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap reaches onClick
    // once; every listener passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foot_measure, "method 'onClick'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare, "method 'onClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_made, "method 'onClick'");
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    view2131231014 = view;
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
    MeasureFragment target = this.target;
    // A second unbind throws instead of silently passing, since everything below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the check above catches any later call.
    this.target = null;

    target.mTvWelfare = null;
    target.mTvMade = null;
    target.mTvRecommend = null;
    target.mLineWelfare = null;
    target.mLineMade = null;
    target.mLineRecommend = null;
    target.mVp = null;

    // Listeners are removed, not just the references dropped, because each anonymous listener
    // holds the fragment and would keep it reachable through the view.
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
  }
}
