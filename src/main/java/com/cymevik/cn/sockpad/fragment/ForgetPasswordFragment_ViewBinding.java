/*
 * Connects ForgetPasswordFragment's three text fields to its layout and sends taps on six views to
 * its single onClick. The constructor finds each view by id beneath the root and fails at once if
 * one is missing or of the wrong type. It remembers the six clickable views so that unbind can
 * strip their listeners. unbind clears the fields and the listeners and may be called only once.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private ForgetPasswordFragment target;

  /**
   * The six clickable views are held only for unbinding; none of them is assigned to a field of
   * the fragment.
   */
  private View view2131230922;

  private View view2131230930;

  private View view2131231273;

  private View view2131231283;

  private View view2131231290;

  private View view2131231244;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtCode'", EditText.class);
    // For listener-only lookups the description names the handler rather than a field, and it
    // appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230922 = view;
    // Debounced so that taps in quick succession reach onClick once; all six listeners forward to
    // the same method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_register, "method 'onClick'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_quick_login, "method 'onClick'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "method 'onClick'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131231283 = view;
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
    ForgetPasswordFragment target = this.target;
    // Fails on a second call, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view hierarchy be collected.
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mEtCode = null;

    // Clearing the listeners breaks the reference each one keeps to the fragment through the
    // captured target.
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
