/*
 * Binds MoneyActivity's title bar and balance text, and sends clicks on the balance log row to the
 * activity's onClick. unbind() clears both fields and detaches the listener.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * Held only so unbind() can remove its click listener, because the activity has no field for
   * this row.
   */
  private View llAmountLogView;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_amount_log, "method 'onClick'");
    llAmountLogView = view;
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
    MoneyActivity target = this.target;
    // Fails on a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvMoney = null;

    llAmountLogView.setOnClickListener(null);
    llAmountLogView = null;
  }
}
