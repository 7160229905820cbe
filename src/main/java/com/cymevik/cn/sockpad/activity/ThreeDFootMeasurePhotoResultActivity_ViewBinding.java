/*
 * Binds ThreeDFootMeasurePhotoResultActivity's four view fields by id under a root view. It sends
 * clicks on the retake and next buttons to target.onClick, where the view id picks the action.
 * unbind clears the fields, detaches both listeners and refuses a second call.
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
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasurePhotoResultActivity_ViewBinding implements Unbinder {
  private ThreeDFootMeasurePhotoResultActivity target;

  /**
   * Both button views are held only so unbind can detach their listeners afterwards.
   */
  private View view2131231122;

  private View view2131231081;

  @UiThread
  public ThreeDFootMeasurePhotoResultActivity_ViewBinding(
      ThreeDFootMeasurePhotoResultActivity target) {
    // The decor view covers the whole window, so ids are looked up across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDFootMeasurePhotoResultActivity_ViewBinding(
      final ThreeDFootMeasurePhotoResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so the layout and fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mTvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'mTvFoot'", TextView.class);
    target.mIvFoot = Utils.findRequiredViewAsType(source, R.id.iv_foot, "field 'mIvFoot'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_take_photo, "method 'onClick'");
    view2131231122 = view;
    // Both buttons forward the clicked view itself, so onClick tells them apart with getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view2131231081 = view;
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
    ThreeDFootMeasurePhotoResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.mTvFoot = null;
    target.mIvFoot = null;
    target.mIvRight = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
