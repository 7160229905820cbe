/*
 * Links ChangePasswordActivity's title bar, three text fields and eye icon to required views under
 * a root view. The eye icon, the get-code text and the confirm text each get a debouncing listener
 * that forwards to target.onClick. The two texts have no field in the activity, so their views are
 * kept only here. unbind clears the activity's fields, detaches the three listeners and throws if
 * called again.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View ivPwVisibleView;

  private View getCodeView;

  private View sureView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The eye icon is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_pw_visible, "field 'mIvPwVisible' and method 'onClick'");
    target.mIvPwVisible = Utils.castView(view, R.id.iv_pw_visible, "field 'mIvPwVisible'", ImageView.class);
    ivPwVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click method needs this view, so it is found without a cast to a type.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "method 'onClick'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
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
    ChangePasswordActivity target = this.target;
    // Fails fast when the bindings were already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mIvPwVisible = null;

    // The three listeners are detached so the views no longer keep the activity reachable through
    // the anonymous classes.
    ivPwVisibleView.setOnClickListener(null);
    ivPwVisibleView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
