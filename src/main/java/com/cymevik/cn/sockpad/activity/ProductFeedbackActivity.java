/*
 * Collects product feedback text and an email or phone contact, checks them and posts them to the
 * feedback endpoint with the stored access token. The submit click runs the checks in order and
 * stops at the first failure with a toast. Only a server status of 1 closes the screen. initView
 * sets the title bar text, which is also sent as the feedback title.
 */
package com.cymevik.cn.sockpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.LoginInfo;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ProductFeedbackActivity extends BaseActivity {
      @BindView(R.id.titlebar)
      TitleBar titleBar;
      @BindView(R.id.et_content)
      EditText mEtContent;
      @BindView(R.id.et_contact)
      EditText mEtContact;

      @OnClick(R.id.tv_submit)
      public void onClick(View view) {
            switch (view.getId()) {
                  case R.id.tv_submit:
                        // Checks run in a fixed order. The trimmed content needs at least 10
                        // characters, then a contact must be present, then it must pass either the
                        // email or the mobile check.
                        if (mEtContent.getText().toString().trim().length() < 10) {
                              toast(R.string.hint_feedback);
                        } else if (TextUtils.isEmpty(mEtContact.getText().toString())) {
                              toast("请填写您的邮箱或者手机号码");
                        } else if (!(AppUtil.isEmail(mEtContact.getText().toString()) || AppUtil.isMobileNO(mEtContact.getText().toString()))) {
                              toast("填写的邮箱或者手机号码格式有误");
                        } else {
                              // The title bar text is sent as the feedback title. The contact goes
                              // under userEmail if it contains "@" and under userTel otherwise.
                              // The content is trimmed, but the contact is sent as typed.
                              showLoading();
                              OkGo.<LoginInfo>post("https://www.shop.example/plugins/feedback/ajax.ashx?action=add")
                                      .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                                      .params("title", titleBar.getTitle())
                                      .params("content", mEtContent.getText().toString().trim())
                                      .params(mEtContact.getText().toString().contains("@") ? "userEmail" : "userTel", mEtContact.getText().toString())
                                      .execute(new JsonCallback<LoginInfo>() {
                                            @Override
                                            public void onSuccess(LoginInfo info) {
                                                  dismissLoading();
                                                  // The server message is always shown; the screen
                                                  // closes only on status 1, so a rejected submission
                                                  // keeps the typed text.
                                                  toast(info.getMsg());
                                                  if (info.getStatus() == 1) {
                                                        finish();
                                                  }
                                            }

                                            @Override
                                            public void onError(Response<LoginInfo> response) {
                                                  super.onError(response);
                                                  dismissLoading();
                                                  // The indicator is dismissed before the network
                                                  // error toast so it does not stay up after a
                                                  // failure.
                                                  toastNetErr();
                                            }
                                      });
                        }
                        break;
            }
      }

      @Override
      int getLayoutResId() {
            return R.layout.activity_product_feedback;
      }

      @Override
      public void initView() {
            // The title set here is what submit later sends, so it must be set before any click.
            // The left button closes the screen.
            titleBar.setTitle(R.string.product_feedback);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        finish();
                  }
            });
      }
}
