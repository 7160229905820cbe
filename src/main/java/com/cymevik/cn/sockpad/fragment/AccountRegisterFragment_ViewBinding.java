/*
 * Connects AccountRegisterFragment to its inflated layout. The constructor sets the three input
 * fields on the fragment, then finds six clickable views and sends each one's clicks to the
 * fragment's single onClick. The clickable views are kept in private fields only so that unbind
 * can detach their listeners. unbind clears the fragment's fields and the listeners, and it works
 * once per instance.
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

public class AccountRegisterFragment_ViewBinding implements Unbinder {
    private AccountRegisterFragment target;

    /**
     * Kept only so that unbind can remove each listener; the fragment has no field for these six
     * views.
     */
    private View tvGetVerificationCodeView;
    private View tvLoginView;
    private View tvAccountLoginView;
    private View tvMobileQuickLoginView;
    private View ivBackView;
    private View ivCloseView;

    /**
     * Runs on the UI thread. Every lookup is required, so if any id is missing from the layout,
     * binding fails here.
     */
    @UiThread
    public AccountRegisterFragment_ViewBinding(final AccountRegisterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
        // layout that drops or retypes a field fails at bind time, not on first use.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtCode'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        // The description string names the onClick method and appears in the exception if the id
        // is missing. Only the view reference is kept, not a fragment field.
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "method 'onClick'");
        tvGetVerificationCodeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards the click,
        // so a quick double tap on the login or code button does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All six listeners call the same target.onClick, which tells the sources apart by view
        // id. A new button needs both a binding here and a case there.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onClick'");
        tvAccountLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile_quick_login, "method 'onClick'");
        tvMobileQuickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor: the fragment's three EditText fields and the six listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountRegisterFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's input fields are null. Any later access to them, such as from
        // a network callback, throws NullPointerException.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtPassword = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // the fragment through a listener.
        tvGetVerificationCodeView.setOnClickListener(null);
        tvGetVerificationCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvAccountLoginView.setOnClickListener(null);
        tvAccountLoginView = null;
        tvMobileQuickLoginView.setOnClickListener(null);
        tvMobileQuickLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
