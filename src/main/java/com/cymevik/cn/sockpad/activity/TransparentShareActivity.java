/*
 * Offers share targets for content passed in the intent extras title, content, url and imgUrl. It
 * hands the chosen target to AppUtil or the QQ share API and then closes itself. It also closes on
 * share success or share failure events.
 */
package com.cymevik.cn.sockpad.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.liscener.BaseUiListener;
import com.cymevik.cn.sockpad.util.AppUtil;

public class TransparentShareActivity extends BaseActivity {

    @BindView(R.id.ll_share) LinearLayout mLlShare;
    @BindView(R.id.tv_share) TextView mTvShare;

    @Override
    int getLayoutResId() {
        return R.layout.activity_transparent_share;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_moments, R.id.ll_qq, R.id.ll_wechat, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_moments:
                // ll_moments and ll_wechat send the same four extras and differ only in the first
                // argument, true here and false for ll_wechat. An absent extra is passed as null.
                AppUtil.sendTxtToWx(true, getIntent().getStringExtra("title"), getIntent().getStringExtra("content"), getIntent().getStringExtra("url"), getIntent().getStringExtra("imgUrl"));
                finish();
                break;
            case R.id.ll_qq:
                Bundle params = new Bundle();
                // req_type is fixed at 1, and the other keys carry the intent extras.
                params.putInt("req_type", 1);
                params.putString("title", getIntent().getStringExtra("title"));// 标题
                params.putString("summary", getIntent().getStringExtra("content"));// 摘要
                params.putString("targetUrl", getIntent().getStringExtra("url"));// 内容地址
                // imageUrl is added only when the extra exists, so a share without an image sends
                // no image key at all rather than a null one.
                if (getIntent().hasExtra("imgUrl")) {
                    params.putString("imageUrl", getIntent().getStringExtra("imgUrl"));// 网络图片地址
                }
                params.putString("appName", "云鞋库");
                BaseApplication.getInstance().mTencent.shareToQQ(TransparentShareActivity.this, params, new BaseUiListener());
                // Every branch finishes right after starting its share, and tv_share finishes
                // without sharing anything.
                finish();
                break;
            case R.id.ll_wechat:
                AppUtil.sendTxtToWx(false, getIntent().getStringExtra("title"), getIntent().getStringExtra("content"), getIntent().getStringExtra("url"), getIntent().getStringExtra("imgUrl"));
                finish();
                break;
            case R.id.tv_share:
                finish();
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        switch (messageEvent.getId()) {
            // Success and failure are handled alike: either event closes the screen.
            case MessageConstant.SHARE_SUCCESS:
                finish();
                break;
            case MessageConstant.SHARE_FAIL:
                finish();
                break;
        }
    }
}
