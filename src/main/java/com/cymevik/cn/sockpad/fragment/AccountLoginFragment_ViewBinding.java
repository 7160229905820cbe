/*
 * Wires AccountLoginFragment's two input fields and five clickable views to the fragment; all five
 * click listeners forward to the single onClick, which tells them apart by view id. The
 * constructor binds, and unbind undoes it once.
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

public class AccountLoginFragment_ViewBinding implements Unbinder {
    private AccountLoginFragment target;

    /**
     * Kept only so unbind can detach each listener; one field per clickable view.
     */
    private View view2131230930;
    private View view2131231272;
    private View view2131231244;
    private View view2131231290;
    private View view2131231283;

    @UiThread
    public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the given field if the id is missing
        // from the layout or the view is not an EditText.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131230930 = view;
        // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main
        // thread has run, guarding against several clicks handled back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view2131231272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_register, "method 'onClick'");
        view2131231244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile_quick_login, "method 'onClick'");
        view2131231290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view2131231283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLoginFragment target = this.target;
        // A second unbind throws instead of passing silently; the target reference is cleared
        // before its fields, so the binding is marked spent first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtPassword = null;

        // Removing the listeners lets the views stop referring to this binding and, through it,
        // the fragment.
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131231272.setOnClickListener(null);
        view2131231272 = null;
        view2131231244.setOnClickListener(null);
        view2131231244 = null;
        view2131231290.setOnClickListener(null);
        view2131231290 = null;
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
    }
}
