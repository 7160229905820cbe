/*
 * Connects FootMeasurePhotoResultActivity to its layout. The constructor finds three required
 * views by id, stores them in the activity's fields, and attaches click listeners on the retake
 * and next views that forward to the activity's onClick. The two clicked views are kept in fields
 * so unbind can detach their listeners and clear every reference.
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

public class FootMeasurePhotoResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds it null and throws IllegalStateException.
   */
  private FootMeasurePhotoResultActivity target;

  /**
   * Kept only so unbind can remove the listener from this view later.
   */
  private View view2131231122;

  private View view2131231081;

  @UiThread
  public FootMeasurePhotoResultActivity_ViewBinding(FootMeasurePhotoResultActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootMeasurePhotoResultActivity_ViewBinding(final FootMeasurePhotoResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class raises an exception naming the field, instead of
    // leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mTvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'mTvFoot'", TextView.class);
    target.mIvFoot = Utils.findRequiredViewAsType(source, R.id.iv_foot, "field 'mIvFoot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_take_photo, "method 'onClick'");
    view2131231122 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Next shares the same onClick method, which tells the two views apart by their id.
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
    // The local copy lets the field be nulled before the activity's fields are cleared through it.
    FootMeasurePhotoResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvFoot = null;
    target.mIvFoot = null;

    // Detaching the listeners stops them from calling back into the activity after unbinding.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
