/*
 * Wires ThreeDFootMeasureDetailActivity's annotated fields and click method to its views through
 * butterknife Utils. The constructor looks up each required view by id under a root view and
 * stores it in the target. It also routes the start-measure button to target.onClick through a
 * debouncing listener. unbind undoes this and may run only once per binding.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ThreeDFootMeasureDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View view2131231321;

  @UiThread
  public ThreeDFootMeasureDetailActivity_ViewBinding(ThreeDFootMeasureDetailActivity target) {
    // The decor view is the root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDFootMeasureDetailActivity_ViewBinding(final ThreeDFootMeasureDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout and these fields must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'mBanner'", Banner.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", NoScrollViewPager.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'mTvStep1'", TextView.class);
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'mTvStep2'", TextView.class);
    target.mTvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'mTvStep3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_measure, "method 'onClick'");
    view2131231321 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap starts the rotate-tip screen once.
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
    ThreeDFootMeasureDetailActivity target = this.target;
    // A second unbind throws here instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mBanner = null;
    target.mVp = null;
    target.mTvStep1 = null;
    target.mTvStep2 = null;
    target.mTvStep3 = null;

    view2131231321.setOnClickListener(null);
    view2131231321 = null;
  }
}
