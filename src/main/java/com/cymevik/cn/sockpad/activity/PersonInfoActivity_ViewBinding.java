/*
 * Connects PersonInfoActivity to its layout using ButterKnife helpers. The constructor looks up
 * four views and stores them in the activity's fields. It also attaches debounced click listeners
 * to six views, and every listener forwards to the activity's onClick. unbind reverses both steps
 * and may be called only once per binding.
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

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which clears it; a null value marks the binding as already
   * released.
   */
  private PersonInfoActivity target;

  /**
   * Each clickable view is kept here and not on the activity, so unbind can remove the listener it
   * was given.
   */
  private View rlAvatarView;
  private View rlNicknameView;
  private View rlDeliveryAddressView;
  private View rlChangePasswordView;
  private View tvLogoutView;
  private View ivRightAccountView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's content;
    // the content view must already be set, since a required lookup that finds nothing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each call finds the id under source and casts it to the class given; the quoted text names
    // the field in the error raised when the view is missing or of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // All six click targets call the same target.onClick, which tells them apart by view id; the
    // debouncing listener drops further clicks on any debounced view until the main thread
    // re-enables them.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delivery_address, "method 'onClick'");
    rlDeliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onClick'");
    rlChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_account, "method 'onClick'");
    ivRightAccountView = view;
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
    PersonInfoActivity target = this.target;
    // A second unbind fails here, because target is read into a local and then nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the bound views.
    target.titleBar = null;
    target.mIvAvatar = null;
    target.mTvAccount = null;
    target.mTvNickname = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer reach the activity.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlDeliveryAddressView.setOnClickListener(null);
    rlDeliveryAddressView = null;
    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivRightAccountView.setOnClickListener(null);
    ivRightAccountView = null;
  }
}
