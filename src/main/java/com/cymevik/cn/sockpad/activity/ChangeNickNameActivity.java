/*
 * Lets the user edit the nickname and submit it through a title-bar action. The action blocks
 * empty input. submitNickname then posts the saved access token with the typed name. On status 1
 * it updates the cached user info in DataManager, posts GET_USER_INFO over the event bus and
 * closes. Any other status only shows the server message and keeps the screen open.
 */
package com.cymevik.cn.sockpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.UserInfoResponse;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;

    @Override
    public void initView() {
        titleBar.setTitle("昵称");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setActionTextColor(getResources().getColor(R.color.white));
        titleBar.addAction(new TitleBar.TextAction("提交") {
            @Override
            public void performAction(View view) {
                // Only an empty field is rejected; the text is not trimmed, so a name of only
                // spaces passes.
                if (TextUtils.isEmpty(mEtNickname.getText().toString())) {
                    toast("您还未填写昵称");
                } else {
                    submitNickname();
                }
            }
        });
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_change_nickname;
    }

    /**
     * 提交昵称
     */
    public void submitNickname() {
        // The loading indicator is dismissed in both callbacks, so each request that completes
        // ends it.
        showLoading();
        OkGo.<UserInfoResponse>post("https://www.sockpad.example/api/app.ashx?action=user_info_editnickname")
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .params("nick_name", mEtNickname.getText().toString())
                .execute(new JsonCallback<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        dismissLoading();
                        // The server message is shown for every status, so a rejected name is
                        // reported only through it.
                        toast(userInfoResponse.getMsg());
                        if (userInfoResponse.getStatus() == 1) {
                            // The cached name is read from the field again, not from the response,
                            // so the cache holds the text that was sent.
                            DataManager.getInstance().getUserInfo().setNick_name(mEtNickname.getText().toString());
                            EventBusUtil.post(MessageConstant.GET_USER_INFO);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<UserInfoResponse> response) {
                        // The base error handling runs before the local dismiss and toast.
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
    }
}
