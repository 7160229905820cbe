/*
 * Connects PointActivity to its layout using ButterKnife helpers. Seven views are stored in the
 * activity's fields, and five views get debounced listeners that forward clicks to its onClick.
 * tv_update is both a field and a click target. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  /**
   * Click targets are kept here so unbind can detach their listeners.
   */
  private View tvUpdateView;
  private View ivMoreView;
  private View tvPointDetailView;
  private View ivBackView;
  private View llDetailView;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    // The decor view is the search root, so the activity's content must be set before this runs,
    // or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    // tv_update is found once as a plain View; castView then checks that it is a TextView for
    // mTvUpdate, while the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvLevelDetail = Utils.findRequiredViewAsType(source, R.id.tv_level_detail, "field 'mTvLevelDetail'", TextView.class);
    // These ids have no field on the activity; they only route clicks to onClick, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_detail, "method 'onClick'");
    tvPointDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    llDetailView = view;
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
    PointActivity target = this.target;
    // A repeated unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is cleared, so the activity keeps no view references.
    target.mTvNickname = null;
    target.mIvAvatar = null;
    target.mTvLevel = null;
    target.mTvUpdate = null;
    target.mTvPoint = null;
    target.mTvExp = null;
    target.mTvLevelDetail = null;

    // Removing the listeners releases the anonymous classes that capture target.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvPointDetailView.setOnClickListener(null);
    tvPointDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
  }
}
