/*
 * Binds VIPDetailActivity's three view fields to their views by id, and unbind clears those fields
 * again.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class VIPDetailActivity_ViewBinding implements Unbinder {
  private VIPDetailActivity target;

  @UiThread
  public VIPDetailActivity_ViewBinding(VIPDetailActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPDetailActivity_ViewBinding(VIPDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has the id or the view is of another type, so a
    // layout that drops or changes one of these views fails here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvVipDuetime = Utils.findRequiredViewAsType(source, R.id.tv_vip_duetime, "field 'mTvVipDuetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPDetailActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvLevel = null;
    target.mTvVipDuetime = null;
  }
}
