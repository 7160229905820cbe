/*
 * Shows the photo just taken of one foot and lets the user either retake it or go on. initView
 * reads the MeasureInfo passed as the "info" extra and uses its type (1 for the left foot,
 * anything else for the right) to label the screen and load the matching photo path with Glide.
 * The next button passes the same MeasureInfo on. It goes to the result screen when both foot
 * paths are set, or back to FootMeasuringActivity for the other foot. Retake just finishes, and a
 * MEASURE_SUCCESS event also closes the screen.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.text.TextUtils;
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

public class FootMeasurePhotoResultActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_foot)
    TextView mTvFoot;
    @BindView(R.id.iv_foot)
    ImageView mIvFoot;
    /**
     * Set in initView and read again by onClick, so clicks depend on initView having run first.
     */
    private MeasureInfo info;

    @Override
    int getLayoutResId() {
        return R.layout.activity_foot_measure_photo_result;
    }

    @Override
    public void initView() {
        info = (MeasureInfo) getIntent().getSerializableExtra("info");

        // Only type 1 counts as the left foot; every other value shows the right-foot label and
        // photo.
        if (info.getType() == 1) {
            mTvFoot.setText("左\n脚");
            Glide.with(this).load(info.getLeftPath()).into(mIvFoot);
        } else {
            mTvFoot.setText("右\n脚");
            Glide.with(this).load(info.getRightPath()).into(mIvFoot);
        }

        titleBar.setTitle(R.string.foot_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.re_take_photo, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:

                // Example: with only the left photo taken, the right path is empty, so type flips
                // from 1 to 2 and the measuring screen opens for the right foot.
                if (!TextUtils.isEmpty(info.getLeftPath()) && !TextUtils.isEmpty(info.getRightPath())) {
                    Intent intent = new Intent(this, FootMeasureResultActivity.class);
                    intent.putExtra("info", info);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, FootMeasuringActivity.class);
                    // The flipped type travels inside info, which tells the measuring screen which
                    // foot to capture next.
                    info.setType(info.getType() == 1 ? 2 : 1);
                    intent.putExtra("info", info);
                    startActivity(intent);
                }
                break;
            case R.id.re_take_photo:
                // Finishing drops back down the activity stack, and nothing from this screen's
                // info is passed on.
                finish();
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Event ids other than MEASURE_SUCCESS are left to the base handling only.
        switch (event.getId()) {
            case MessageConstant.MEASURE_SUCCESS:
                finish();
                break;
        }
    }
}
