/*
 * Binds mLlContent and mBanner on RecommendFragment and routes clicks on the banner, ll_recommend
 * and ll_choose to its onClick. The three clicked views are kept in fields so unbind can detach
 * their listeners before dropping them.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.cymevik.cn.sockpad.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View view2131231355;

  private View view2131231014;

  private View view2131230986;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The banner is both a field and a click source, so it is looked up once, then cast to Banner
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.view_banner, "field 'mBanner' and method 'onClick'");
    target.mBanner = Utils.castView(view, R.id.view_banner, "field 'mBanner'", Banner.class);
    view2131231355 = view;
    // The debouncing listener ignores rapid repeat clicks, so onClick is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onClick'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Unbinding twice fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mBanner = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it alive.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
