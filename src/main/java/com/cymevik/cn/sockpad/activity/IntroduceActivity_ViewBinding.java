/*
 * Binds only IntroduceActivity's title bar, throwing if the layout lacks it, and clears that one
 * field in unbind().
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // With no click listeners to remove, unbind only clears the field. A second call throws,
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
