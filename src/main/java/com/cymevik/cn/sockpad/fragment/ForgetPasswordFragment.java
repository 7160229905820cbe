/*
 * Runs a password-reset form inside LoginActivity. The user enters a phone number, a new password
 * and an SMS code, can request a code, and submits the change to the server. The phone field is
 * mirrored into the host activity in both directions, so it is shared with the other login
 * screens. Moves between login screens go through EventBus messages rather than direct calls.
 * Every network call shows a loading indicator, and both of its callbacks dismiss it.
 */
package com.cymevik.cn.sockpad.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.LoginInfo;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;

public class ForgetPasswordFragment extends BaseFragment{

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.et_verification_code)
    EditText mEtCode;

    @Override
    public void initView() {
        // Every edit copies the current phone text into the host activity; the cast means the
        // fragment works only when its host is a LoginActivity.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((LoginActivity) mContext).setPhone(mEtPhone.getText().toString());
            }
        });

        // Prefills the number from the activity and places the cursor after the last character;
        // because the watcher is already attached, this setText also fires it and writes the same
        // number back.
        if (!TextUtils.isEmpty(((LoginActivity) mContext).getPhone())) {
            mEtPhone.setText(((LoginActivity) mContext).getPhone());
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
        }
    }

    @OnClick({R.id.tv_login, R.id.iv_close, R.id.tv_account_register, R.id.iv_back, R.id.tv_mobile_quick_login,
            R.id.tv_get_verification_code
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks the container to switch to another login screen, passing 3; iv_back and a
            // successful reset instead post CHANGE_LOGIN_FRAGMENT_PRE with no argument.
            case R.id.tv_account_register:
                EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT, 3);
                break;
            case R.id.iv_close:
                ((Activity) mContext).finish();
                break;
            case R.id.tv_login:
                // The checks run in a fixed order and stop at the first failure with a toast:
                // empty phone, empty password, empty code, protocol not accepted, then a password
                // shorter than 6 characters.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast("您还未输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    toast("您还未输入密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    toast("您还未输入验证码");
                    return;
                }
                if (!((LoginActivity) mContext).agreePro()) {
                    toast(R.string.not_agree_protocol);
                    return;
                }

                // Length is measured after trimming, so " 12345 " trims to 5 characters and is
                // rejected, while "123456" passes.
                if (mEtPassword.getText().toString().trim().length() < 6) {
                    toast("密码长度不能少于6位");
                    return;
                }

                showLoading();
                // All three values are sent trimmed, so the server gets the same strings the
                // checks above examined.
                OkGo.<LoginInfo>post("https://www.site.example/api/app.ashx?action=user_password_edit")
                        .params("mobile", mEtPhone.getText().toString().trim())
                        .params("password", mEtPassword.getText().toString().trim())
                        .params("code", mEtCode.getText().toString().trim())
                        .execute(new JsonCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        dismissLoading();
                        toast(loginInfo.getMsg());

                        // Only status 1 leaves the screen; any other status just shows the
                        // server's message and keeps the form filled for another try.
                        if (loginInfo.getStatus() == 1) {
                            EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT_PRE);
                        }
                    }

                    @Override
                    public void onError(Response<LoginInfo> response) {
                        // super runs first so the callback base class still sees the failure; then
                        // the indicator is hidden and a generic network error toast is shown in
                        // place of any server message.
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
                break;
            case R.id.iv_back:
                EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT_PRE);
                break;
            case R.id.tv_mobile_quick_login:
                EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT, 0);
                break;
            case R.id.tv_get_verification_code:
                // Requesting a code needs only the phone number, and the server's message is shown
                // whatever status it returns.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast("您还未输入手机号");
                    return;
                }
                showLoading();
                OkGo.<ResponseData<String>>post("https://www.site.example/api/app.ashx?action=user_verify_smscode")
                        .params("mobile", mEtPhone.getText().toString().trim())
                        .execute(new JsonCallback<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        dismissLoading();
                        toast(data.getMsg());
                    }

                    @Override
                    public void onError(Response<ResponseData<String>> response) {
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
                break;
        }
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_forget_password;
    }
}
