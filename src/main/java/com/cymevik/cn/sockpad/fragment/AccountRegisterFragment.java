/*
 * A form of phone, SMS code and password that first asks the server to send a code, then logs in
 * through the code-login endpoint with the password attached. Every edit to the phone field is
 * copied into LoginActivity, and the field is prefilled from it at start, so the number carries
 * across the login pages. Moves between pages go out as bus events that carry a page index or a
 * step back. On status 1 the mobile and token are stored, the activity is asked to finish, and
 * RELOAD_WEB then LOGIN are posted.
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
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.constant.UrlConstant;
import com.cymevik.cn.sockpad.entity.LoginInfo;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;

/**
 * 注册（LoginActivity 第 3 页）：验证码登录时带上密码，新号码由服务器建号
 */
public class AccountRegisterFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    public void initView() {
        // Every edit writes the whole phone text back to the activity, including an empty string
        // when the field is cleared, so the shared value always matches this field.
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
        // Prefills only when the activity already holds a number. The watcher is attached above,
        // so this setText also calls setPhone with the same value.
        if (!TextUtils.isEmpty(((LoginActivity) mContext).getPhone())) {
            mEtPhone.setText(((LoginActivity) mContext).getPhone());
            // Moves the cursor to the end of the prefilled number, so typing continues after the
            // last digit.
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
        }
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_account_register;
    }

    /**
     * One handler serves all six clickable views, and the switch picks the action by view id. This
     * page has both a back and a close button.
     */
    @OnClick({R.id.tv_get_verification_code, R.id.tv_login, R.id.tv_account_login, R.id.tv_mobile_quick_login, R.id.iv_back, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                ((Activity) mContext).finish();
                break;
            case R.id.iv_back:
                // Steps back one page, with no index; the host decides which page that is.
                EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT_PRE);
                break;
            case R.id.tv_account_login:
                // Index 2 selects account login, and index 0 in the next case selects mobile quick
                // login.
                EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT, 2);
                break;
            case R.id.tv_mobile_quick_login:
                EventBusUtil.post(MessageConstant.CHANGE_LOGIN_FRAGMENT, 0);
                break;
            case R.id.tv_get_verification_code:
                // Trim makes a whitespace-only number count as empty. The number's format is not
                // checked here.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast("您还未输入手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.tv_login:
                // The checks stop at the first failure, so only one toast shows, in this order:
                // phone, code, password, password length, protocol consent.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toast("您还未输入手机号");
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    toast("您还未输入验证码");
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    toast("您还未输入密码");
                } else if (mEtPassword.getText().toString().trim().length() < 6) {
                    toast("密码长度不能少于6位");
                } else if (!((LoginActivity) mContext).agreePro()) {
                    toast(R.string.not_agree_protocol);
                } else {
                    register();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // The loading indicator is shown before the request, and both callbacks dismiss it.
        showLoading();
        OkGo.<ResponseData<String>>post(UrlConstant.SMS_CODE)
                .params("mobile", mEtPhone.getText().toString().trim())
                .execute(new JsonCallback<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        dismissLoading();
                        // The server's msg is shown whatever the status, so a refused send still
                        // reports the server's reason.
                        toast(data.getMsg());
                    }

                    @Override
                    public void onError(Response<ResponseData<String>> response) {
                        // The base error handling runs first, then the loading is hidden and a
                        // generic network-error toast is shown instead of any server text.
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
    }

    /**
     * 注册并登录
     */
    public void register() {
        showLoading();
        // Uses the same code-login endpoint as quick login, with the password as a third
        // parameter. All three values are sent trimmed.
        OkGo.<LoginInfo>post(UrlConstant.CODE_LOGIN)
                .params("mobile", mEtPhone.getText().toString().trim())
                .params("code", mEtCode.getText().toString().trim())
                .params("password", mEtPassword.getText().toString().trim())
                .execute(new JsonCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo response) {
                        dismissLoading();
                        toast(response.getMsg());
                        // Only status 1 counts as success. Any other status shows the server msg
                        // and leaves the page open.
                        if (response.getStatus() == 1) {
                            // Mobile and token are stored before the events below are posted, so
                            // any subscriber that reads them sees the new login.
                            SpUtil.putStr(SpConstant.MOBILE, response.getMobile());
                            SpUtil.putStr(SpConstant.TOKEN, response.getAccess_token());
                            ((LoginActivity) mContext).finish();
                            // RELOAD_WEB is posted before LOGIN, and both come after finish() has
                            // been requested.
                            EventBusUtil.post(MessageConstant.RELOAD_WEB);
                            EventBusUtil.post(MessageConstant.LOGIN);
                        }
                    }

                    @Override
                    public void onError(Response<LoginInfo> response) {
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
    }
}
