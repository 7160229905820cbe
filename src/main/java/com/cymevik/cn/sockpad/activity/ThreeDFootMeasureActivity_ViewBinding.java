/*
 * Binds ThreeDFootMeasureActivity's title bar and three text fields from a root view and routes
 * taps on tv_left, tv_right and tv_sure to the activity's onClick; unbind reverses both. The
 * single-argument form binds against the window's decor view, so the layout must already be set.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasureActivity_ViewBinding implements Unbinder {
  private ThreeDFootMeasureActivity target;

  /**
   * Views with listeners are held here so unbind can detach them after the target's fields are
   * nulled.
   */
  private View tvLeft;

  private View tvRight;

  private View tvSure;

  @UiThread
  public ThreeDFootMeasureActivity_ViewBinding(ThreeDFootMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDFootMeasureActivity_ViewBinding(final ThreeDFootMeasureActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // Looked up once and used for both the mTvLeft field and the click listener. A missing or
    // wrongly typed view throws.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // tv_sure is a click source only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSure = view;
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
    ThreeDFootMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than run twice.
    this.target = null;

    target.titleBar = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvType = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    tvLeft.setOnClickListener(null);
    tvLeft = null;
    tvRight.setOnClickListener(null);
    tvRight = null;
    tvSure.setOnClickListener(null);
    tvSure = null;
  }
}
