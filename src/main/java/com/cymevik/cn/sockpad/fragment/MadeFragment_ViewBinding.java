/*
 * Binds MadeFragment's content layout to its field and forwards taps on ll_made to its onClick
 * through a debounced listener; unbind, allowed only once, clears the field and detaches that
 * listener.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;

public class MadeFragment_ViewBinding implements Unbinder {
  private MadeFragment target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View view2131231002;

  @UiThread
  public MadeFragment_ViewBinding(final MadeFragment target, View source) {
    this.target = target;

    View view;
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_made, "method 'onClick'");
    view2131231002 = view;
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
    MadeFragment target = this.target;
    // A second unbind throws, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;

    // Detaching the listener drops the fragment reference the listener captured.
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
  }
}
