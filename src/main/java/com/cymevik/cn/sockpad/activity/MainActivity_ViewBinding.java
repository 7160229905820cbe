/*
 * Binds MainActivity's pager and four tab layouts to their views by id, and gives each tab a
 * debouncing click listener that forwards to MainActivity.onClick. The tab views are also kept
 * here so unbind can remove their listeners after clearing the activity's fields. unbind works
 * once and throws on a second call.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View llMeasureView;
  private View llRecommendView;
  private View llMadeView;
  private View llMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // Each tab view is both a field and a click source, so it is looked up once and then cast to
    // LinearLayout; a view of the wrong type makes castView throw.
    view = Utils.findRequiredView(source, R.id.ll_measure, "field 'mLlMeasure' and method 'onClick'");
    target.mLlMeasure = Utils.castView(view, R.id.ll_measure, "field 'mLlMeasure'", LinearLayout.class);
    llMeasureView = view;
    // All four listeners call the same onClick, which picks the tab by view id and filters rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onClick'");
    target.mLlRecommend = Utils.castView(view, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_made, "field 'mLlMade' and method 'onClick'");
    target.mLlMade = Utils.castView(view, R.id.ll_made, "field 'mLlMade'", LinearLayout.class);
    llMadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onClick'");
    target.mLlMine = Utils.castView(view, R.id.ll_mine, "field 'mLlMine'", LinearLayout.class);
    llMineView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines and the listener removal below, the activity holds no view references from
    // this binding.
    target.mViewPager = null;
    target.mLlMeasure = null;
    target.mLlRecommend = null;
    target.mLlMade = null;
    target.mLlMine = null;

    llMeasureView.setOnClickListener(null);
    llMeasureView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llMadeView.setOnClickListener(null);
    llMadeView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
