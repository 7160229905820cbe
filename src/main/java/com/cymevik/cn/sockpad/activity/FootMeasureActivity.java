/*
 * Lets the user pick which foot to measure first and then opens the measuring screen with that
 * choice. Taps on the left and right buttons set the type field and swap the styles of the two
 * buttons, so the selected one looks filled. The confirm button sends the type to
 * FootMeasuringActivity inside a MeasureInfo. The screen closes itself when a measure-success
 * event arrives.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.view.TitleBar;

public class FootMeasureActivity extends BaseActivity {

    /**
     * Foot choice sent with the measurement: 1 for the left foot and 2 for the right; it starts at
     * 1, so confirming without a tap sends the left-foot type.
     */
    private int type = 1;

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_type)
    TextView mTvType;

    @Override
    public void initView() {
        titleBar.setTitle(R.string.foot_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The three ids are the ones the binding class attaches listeners to; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://左脚
                // The selected button gets the filled blue background with white text, and the
                // other button gets the outlined background with app-colored text; the prompt text
                // names the chosen foot.
                type = 1;
                mTvLeft.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_corner));
                mTvLeft.setTextColor(getResources().getColor(R.color.white));
                mTvRight.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_border_corner));
                mTvRight.setTextColor(getResources().getColor(R.color.bg_app));

                mTvType.setText("先拍“左脚”");
                break;
            case R.id.tv_right://右脚
                type = 2;
                mTvLeft.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_border_corner));
                mTvLeft.setTextColor(getResources().getColor(R.color.bg_app));
                mTvRight.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_corner));
                mTvRight.setTextColor(getResources().getColor(R.color.white));

                mTvType.setText("先拍“右脚”");
                break;
            // Each tap builds a new MeasureInfo holding only the current type and passes it under
            // the "info" extra; this screen stays open underneath.
            case R.id.tv_sure:
                Intent intent = new Intent(FootMeasureActivity.this, FootMeasuringActivity.class);
                MeasureInfo measureInfo = new MeasureInfo();
                measureInfo.setType(type);
                intent.putExtra("info", measureInfo);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        switch (messageEvent.getId()) {
            // When a measurement succeeds this screen finishes too, so going back from the result
            // does not land on the foot picker.
            case MessageConstant.MEASURE_SUCCESS://测量成功
                finish();
                break;
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_foot_measure;
    }
}
