/*
 * Changes the password using a phone number, a new password and an SMS code. onClick handles three
 * views: the eye icon shows or hides the password, "get code" posts the trimmed phone number to
 * request a verification SMS, and "sure" checks all three fields before posting them. Only status
 * 1 from the edit request closes the screen; every other outcome leaves the inputs in place for
 * another try. Both requests show a loading indicator that is dismissed on success and on error.
 */
package com.cymevik.cn.sockpad.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.entity.LoginInfo;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_pw_visible)
    ImageView mIvPwVisible;

    @Override
    public void initView() {
        titleBar.setTitle("修改密码");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    /**
     * A single handler serves all three views, and the view id picks the action.
     */
    @OnClick({R.id.iv_pw_visible, R.id.tv_get_verification_code, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pw_visible:
                // The current method decides the direction. If it is the shared HideReturns
                // instance, the password is visible, so it is masked and the closed-eye icon
                // shown. Any other method, the masked state included, switches to visible. The
                // identity check works because getInstance returns one shared object each time.
                if (mEtPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvPwVisible.setImageResource(R.drawable.icon_invisible);
                } else {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvPwVisible.setImageResource(R.drawable.icon_visible);
                }
                break;
            case R.id.tv_get_verification_code:
                // A code needs only the phone number; it is trimmed, so an entry of only spaces
                // counts as empty.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast("您还未输入手机号");
                } else {
                    showLoading();
                    OkGo.<ResponseData<String>>post("https://www.sockpad.example/api/app.ashx?action=user_verify_smscode")
                            .params("mobile", mEtPhone.getText().toString().trim())
                            .execute(new JsonCallback<ResponseData<String>>() {
                                @Override
                                public void onSuccess(ResponseData<String> response) {
                                    dismissLoading();
                                    // The result of the SMS request is shown only through the
                                    // server message; nothing else on the screen changes.
                                    toast(response.getMsg());
                                }

                                @Override
                                public void onError(Response<ResponseData<String>> response) {
                                    super.onError(response);
                                    dismissLoading();
                                    toastNetErr();
                                }
                            });
                }
                break;
            case R.id.tv_sure:
                // The checks run in order and stop at the first failure, so only one message
                // shows. Example: with the phone and code filled and password " abc ", the text
                // trims to 3 characters, passes the empty checks and fails the length check (3 <
                // 6).
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast("您还未输入手机号");
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    toast("您还未输入密码");
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    toast("您还未输入验证码");
                } else if (mEtPassword.getText().toString().trim().length() < 6) {
                    toast("密码长度不能少于6位");
                } else {
                    showLoading();
                    // All three values are sent trimmed, so spaces around the password are not
                    // kept, and the length check above uses the same trimmed value.
                    OkGo.<LoginInfo>post("https://www.sockpad.example/api/app.ashx?action=user_password_edit")
                            .params("mobile", mEtPhone.getText().toString().trim())
                            .params("password", mEtPassword.getText().toString().trim())
                            .params("code", mEtCode.getText().toString().trim())
                            .execute(new JsonCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo loginInfo) {
                                    dismissLoading();
                                    toast(loginInfo.getMsg());
                                    // The message is shown for any status, but only status 1
                                    // closes the screen.
                                    if (loginInfo.getStatus() == 1) {
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<LoginInfo> response) {
                                    // The base error handling runs first, then the loading
                                    // indicator is dismissed and a network error is shown.
                                    super.onError(response);
                                    dismissLoading();
                                    toastNetErr();
                                }
                            });
                }
        }
    }
}
