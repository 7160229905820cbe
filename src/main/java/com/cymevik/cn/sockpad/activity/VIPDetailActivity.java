/*
 * Shows the signed-in user's membership level and expiry date from the user info held by
 * DataManager. The labels are filled once in initView and again on each GET_USER_INFO event, so
 * the screen follows a later refresh of that user info.
 */
package com.cymevik.cn.sockpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.UserInfo;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 会员详情
 */
public class VIPDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_vip_duetime)
    TextView mTvVipDuetime;

    @Override
    int getLayoutResId() {
        return R.layout.activity_vip_detail;
    }

    @Override
    public void initView() {
        titleBar.setTitle("会员详情");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        notifyInfo();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.GET_USER_INFO:
                notifyInfo();
                break;
        }
    }

    /**
     * Returns early and leaves the labels as they are when no user info is held yet; a later
     * GET_USER_INFO event fills them.
     */
    public void notifyInfo() {
        UserInfo userInfo = DataManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // group_id 1 counts as ordinary membership; any other value, 0 included, shows VIP.
        mTvLevel.setText(userInfo.getGroup_id() == 1 ? "普通会员" : "VIP会员");
        // An ordinary member shows "未开通" even if an expiry value is present, and so does any
        // member with a null or empty expiry.
        if (userInfo.getGroup_id() == 1 || TextUtils.isEmpty(userInfo.getVip_duetime())) {
            mTvVipDuetime.setText("未开通");
        } else {
            // Keeps the text before the first space, so a value "A B" shows "A"; a value without a
            // space shows in full.
            mTvVipDuetime.setText(userInfo.getVip_duetime().split(" ")[0]);
        }
    }
}
