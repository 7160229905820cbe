/*
 * Lets the user choose which foot to photograph first, then opens ThreeDFootMeasuringActivity with
 * that choice stored in the MeasureInfo passed along. type holds the choice, 1 for left and 2 for
 * right, and the two buttons restyle as a pair to show which is selected. The screen closes itself
 * when a MEASURE_SUCCESS event arrives.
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

public class ThreeDFootMeasureActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_type)
    TextView mTvType;

    /**
     * Starts at 1, so confirming without tapping either button measures the left foot first.
     */
    private int type = 1;
    private MeasureInfo info;

    @Override
    int getLayoutResId() {
        return R.layout.activity_3d_foot_measure;
    }

    @Override
    public void initView() {
        // Must be present, because tv_sure writes into info without a null check.
        info = (MeasureInfo) getIntent().getSerializableExtra("info");
        titleBar.setTitle(R.string.foot_3d_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onEvent(MessageEvent event){
        // super.onEvent runs first, so the base handling still applies to every event.
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.MEASURE_SUCCESS:
                finish();
                break;
        }
    }

    @OnClick({R.id.tv_left,R.id.tv_right,R.id.tv_sure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_left:
                type = 1;
                mTvType.setText("先拍“左脚”");
                // The selected button gets the filled background and white text, and the other
                // gets the bordered background and bg_app colour; the tv_right branch mirrors
                // this.
                mTvLeft.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_corner));
                mTvLeft.setTextColor(getResources().getColor(R.color.white));
                mTvRight.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_border_corner));
                mTvRight.setTextColor(getResources().getColor(R.color.bg_app));
                break;
            case R.id.tv_right:
                type = 2;
                mTvType.setText("先拍“右脚”");
                mTvLeft.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_border_corner));
                mTvLeft.setTextColor(getResources().getColor(R.color.bg_app));
                mTvRight.setBackground(getResources().getDrawable(R.drawable.bg_edit_blue_corner));
                mTvRight.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_sure:
                // Only types 1 and 2 start measuring, and the buttons never set any other value.
                switch(type){
                    case 1:
                    case 2:
                        info.setThreedType(type);
                        Intent intent = new Intent(this,ThreeDFootMeasuringActivity.class);
                        // The same info object, now carrying the threed type, is passed on under
                        // the "info" key.
                        intent.putExtra("info",info);
                        startActivity(intent);
                break;
                }
                break;
        }
    }
}
