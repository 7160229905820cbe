/*
 * Shows the measurement introduction screen. Its layout carries the content, and the code only
 * sets the title and makes the left button close the screen.
 */
package com.cymevik.cn.sockpad.activity;

import android.view.View;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 测量介绍
 */
public class IntroduceActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    int getLayoutResId() {
        return R.layout.activity_introduce;
    }

    @Override
    public void initView() {
        titleBar.setTitle("测量介绍");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
