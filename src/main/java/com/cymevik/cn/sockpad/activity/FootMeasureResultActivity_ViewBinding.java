/*
 * Connects FootMeasureResultActivity's layout to its fields and routes seven clickable views to
 * the activity's single onClick, which tells them apart by view id. The constructor looks up every
 * view and throws if one is missing or has the wrong type. It keeps the clickable views so
 * unbind() can later detach their listeners and clear the activity's fields.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

import org.angmarch.views.NiceSpinner;

public class FootMeasureResultActivity_ViewBinding implements Unbinder {
  private FootMeasureResultActivity target;

  /**
   * Clickable views are held here as well as on the target, because four of them have no target
   * field yet still need their listeners removed in unbind().
   */
  private View tvMaleView;
  private View tvFemaleView;
  private View tvTimeView;
  private View tvLeftRePhotoView;
  private View tvRightRePhotoView;
  private View tv3dMeasureView;
  private View tvNextView;

  @UiThread
  public FootMeasureResultActivity_ViewBinding(FootMeasureResultActivity target) {
    // Uses the window's decor view as the root, so it only works after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootMeasureResultActivity_ViewBinding(final FootMeasureResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'mTvMale' and method 'onClick'");
    target.mTvMale = Utils.castView(view, R.id.tv_male, "field 'mTvMale'", TextView.class);
    tvMaleView = view;
    // DebouncingOnClickListener drops any click that arrives before the previous one has been
    // released on the next main-loop pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'mTvFemale' and method 'onClick'");
    target.mTvFemale = Utils.castView(view, R.id.tv_female, "field 'mTvFemale'", TextView.class);
    tvFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields and get no click handlers, so unbind() simply nulls them.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mViewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'mViewSpinner'", NiceSpinner.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only; the view is kept solely in the local field so unbind() can reach
    // it.
    view = Utils.findRequiredView(source, R.id.tv_left_re_photo, "method 'onClick'");
    tvLeftRePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_re_photo, "method 'onClick'");
    tvRightRePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3d_measure, "method 'onClick'");
    tv3dMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    FootMeasureResultActivity target = this.target;
    // A second unbind throws here, which is why BaseActivity nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once, before it touches the fields.
    this.target = null;

    target.mTvMale = null;
    target.mTvFemale = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mViewSpinner = null;
    target.mEtRemark = null;
    target.titleBar = null;
    target.mTvTime = null;

    // Setting each listener to null drops the anonymous handlers and their reference to the
    // target, so the view tree stops pointing at the activity.
    tvMaleView.setOnClickListener(null);
    tvMaleView = null;
    tvFemaleView.setOnClickListener(null);
    tvFemaleView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvLeftRePhotoView.setOnClickListener(null);
    tvLeftRePhotoView = null;
    tvRightRePhotoView.setOnClickListener(null);
    tvRightRePhotoView = null;
    tv3dMeasureView.setOnClickListener(null);
    tv3dMeasureView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
