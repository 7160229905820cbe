/*
 * Binds the views of EditAddressActivity's layout into its fields and sends clicks on the area and
 * save views to its onClick. unbind then undoes all of it. The constructor fills every field at
 * once. unbind must follow it and run only once, because it clears the stored target first and
 * throws on a second call.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View tvAreaView;

  private View tvSaveView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The area view both fills mTvArea and gets a click listener, so it is found once as a plain
    // View and cast afterwards. It is also kept in tvAreaView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'mEtPostcode'", EditText.class);
    // The save view has no field on the activity: only its listener is bound, and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEtReceiver = null;
    target.mEtPhone = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mEtPostcode = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
