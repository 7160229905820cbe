/*
 * Shows the balance held in DataManager's shared user info and refreshes it whenever a
 * GET_USER_INFO event arrives, so the figure follows any later fetch. The balance log row opens a
 * WebActivity, passing the log address and a title as extras.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.UrlConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 我的余额
 */
public class MoneyActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    @Override
    int getLayoutResId() {
        return R.layout.activity_money;
    }

    @Override
    public void initView() {
        titleBar.setTitle("我的余额");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fills in the balance from whatever user info is already cached, before any event
        // arrives.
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

    public void notifyInfo() {
        // With no user info yet, a zero balance is shown. Otherwise the amount is shown exactly as
        // returned, unformatted, after the currency sign.
        if (DataManager.getInstance().getUserInfo() == null) {
            mTvMoney.setText("¥0.00");
        } else {
            mTvMoney.setText("¥" + DataManager.getInstance().getUserInfo().getAmount());
        }
    }

    @OnClick({R.id.ll_amount_log})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_amount_log:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", UrlConstant.URL_AMOUNT_LOG);
                intent.putExtra("title", "余额明细");
                startActivity(intent);
                break;
        }
    }
}
