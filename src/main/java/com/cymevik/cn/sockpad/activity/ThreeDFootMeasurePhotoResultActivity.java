/*
 * Shows the left and right foot photos whose paths are held in the MeasureInfo from the "info"
 * extra. The user can retake by closing this screen or continue to ThreeDFootMeasureResultActivity
 * with the same info. Like the other measuring screens, it finishes on a MEASURE_SUCCESS event, so
 * the whole chain closes once an upload succeeds.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasurePhotoResultActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_foot)
    TextView mTvFoot;
    @BindView(R.id.iv_foot)
    ImageView mIvFoot;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    private MeasureInfo info;

    @Override
    int getLayoutResId() {
        return R.layout.activity_3d_foot_measure_photo_result;
    }

    @Override
    public void initView() {
        info = (MeasureInfo) getIntent().getSerializableExtra("info");

        titleBar.setTitle(R.string.foot_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requires the info extra; the paths are loaded as given, the left one into mIvFoot and
        // the right one into mIvRight.
        Glide.with(this).load(info.getThreedLeftPath()).into(mIvFoot);
        Glide.with(this).load(info.getThreedRightPath()).into(mIvRight);
    }

    @OnClick({R.id.re_take_photo, R.id.next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_take_photo:
                // Retaking goes back to the previous screen instead of starting a new one.
                finish();
                break;
            case R.id.next:
                Intent intent = new Intent(this, ThreeDFootMeasureResultActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.MEASURE_SUCCESS:
                // Closes this screen when the upload started from the result screen succeeds.
                finish();
                break;
        }
    }
}
