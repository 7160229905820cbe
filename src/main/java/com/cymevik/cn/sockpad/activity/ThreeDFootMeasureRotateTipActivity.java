/*
 * Shows a rotation tip screen during 3D foot measurement. It reads the measurement info passed in
 * and lets the user go on to ThreeDFootMeasureActivity with that same info. It closes itself when
 * a measure-success event arrives, and it tracks the system auto-rotate setting in autoRotateOn.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasureRotateTipActivity extends BaseActivity {

    @BindView(R.id.titlebar) TitleBar titleBar;
    private boolean autoRotateOn;
    private MeasureInfo info;

    @Override
    int getLayoutResId() {
        return R.layout.activity_3d_foot_measure_rotate_tip;
    }

    @Override
    public void initView() {
        // getSerializableExtra returns null when no info was passed, and onClick forwards that
        // null unchanged.
        info= (MeasureInfo) getIntent().getSerializableExtra("info");
        titleBar.setTitle(R.string.foot_3d_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ACCELEROMETER_ROTATION reads 1 when auto-rotate is on; the default of 0 treats a missing
        // setting as off.
        autoRotateOn = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The setting is read again here because closing a system panel changes window focus
        // without necessarily calling onResume.
        autoRotateOn = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    @OnClick(R.id.tv_goto)
    public void onClick(View v){
        if (v.getId()==R.id.tv_goto){
            Intent intent=new Intent(this, ThreeDFootMeasureActivity.class);
            intent.putExtra("info",info);
            startActivity(intent);
        }
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        switch (messageEvent.getId()) {
            // Finishing on success takes this tip off the back stack once the measurement has
            // completed.
            case MessageConstant.MEASURE_SUCCESS:
                finish();
                break;
        }
    }
}
