/*
 * Shows the help center screen, with a title bar whose left button closes it and two rows that
 * open the feedback and product feedback screens.
 */
package com.cymevik.cn.sockpad.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    int getLayoutResId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        titleBar.setTitle("帮助中心");
        // The left button only closes this screen; no result is set.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Both ids reach this method through the generated binding. An id not matched in the switch
     * does nothing.
     */
    @OnClick({R.id.ll_feedback, R.id.ll_product_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_product_feedback:
                startActivity(ProductFeedbackActivity.class);
                break;
        }
    }
}
