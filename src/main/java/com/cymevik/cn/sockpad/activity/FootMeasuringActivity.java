package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.io.File;

/**
 * Photographs the foot named by info.type (1 left, 2 right), stores the file path in leftPath or
 * rightPath and shows the photo on FootMeasurePhotoResultActivity. Closes once a measurement
 * succeeds.
 */
public class FootMeasuringActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private MeasureInfo info;
    /**
     * True from the click until the picture arrives, so a second click takes no second picture.
     */
    private boolean taking;

    @Override
    int getLayoutResId() {
        return R.layout.activity_foot_measuring;
    }

    @Override
    public void initView() {
        // Requires the "info" extra, as every starter sends it.
        info = (MeasureInfo) getIntent().getSerializableExtra("info");

        titleBar.setTitle(R.string.foot_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTip.setText(info.getType() == 1 ? "请拍摄左脚" : "请拍摄右脚");

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                taking = false;
                savePicture(jpeg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // close() in onPause drops a picture still on its way, so the button is free again here.
        taking = false;
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onDestroy() {
        cameraView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_take)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take://拍照
                if (!taking) {
                    taking = true;
                    cameraView.takePicture();
                }
                break;
        }
    }

    /**
     * Type 1 is saved as the left photo; any other type as the right one, as the result screen
     * reads it.
     */
    public void savePicture(byte[] jpeg) {
        File file = AppUtil.savePicture(jpeg, info.getType() == 1 ? "left_" : "right_");
        if (file == null) {
            toast("照片保存失败，请重新拍摄");
            return;
        }

        if (info.getType() == 1) {
            info.setLeftPath(file.getAbsolutePath());
        } else {
            info.setRightPath(file.getAbsolutePath());
        }
        // This screen stays below the result, so its retake button comes back to the camera.
        Intent intent = new Intent(this, FootMeasurePhotoResultActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.MEASURE_SUCCESS://测量成功
                finish();
                break;
        }
    }
}
