/*
 * Connects ProductFeedbackActivity to its layout using ButterKnife helpers. Three views are stored
 * in the activity's fields, and tv_submit gets a debounced listener that forwards to onClick.
 * unbind clears the fields and the listener and may run only once.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ProductFeedbackActivity_ViewBinding implements Unbinder {
  private ProductFeedbackActivity target;

  private View tvSubmitView;

  @UiThread
  public ProductFeedbackActivity_ViewBinding(ProductFeedbackActivity target) {
    // Views are found under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFeedbackActivity_ViewBinding(final ProductFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    // tv_submit has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    ProductFeedbackActivity target = this.target;
    // A second unbind throws here, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEtContent = null;
    target.mEtContact = null;

    // Removing the listener drops the anonymous class holding target, so the view no longer
    // reaches the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
