package com.cymevik.cn.sockpad.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.view.TitleBar;
import com.cymevik.cn.sockpad.view.VerLevelView;

import java.io.File;
import java.util.List;

/**
 * 3D measuring: a level from the accelerometer, and per foot a 3 second countdown, a picture and a
 * white flash. The first foot is info.threedType (1 left, 2 right), then the other one. With both
 * pictures taken ThreeDFootMeasurePhotoResultActivity shows the pair.
 * <p>
 * The result screen's re-photo buttons send only the int "type". Then the record being measured
 * is the "info" of the open ThreeDFootMeasureResultActivity: only that foot is photographed again
 * and the kept other foot completes the pair.
 */
public class ThreeDFootMeasuringActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.view_level)
    VerLevelView mViewLevel;
    @BindView(R.id.rl_frame)
    RelativeLayout mRlFrame;
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.iv_success)
    ImageView mIvSuccess;
    @BindView(R.id.tv_foot_left)
    TextView mTvFootLeft;
    @BindView(R.id.tv_foot_right)
    TextView mTvFootRight;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.fl_white)
    FrameLayout mFlWhite;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_tip_foot)
    ImageView mIvTipFoot;

    /**
     * Countdown start, in seconds.
     */
    private static final int COUNT_DOWN = 3;
    /**
     * How long the white flash stays, and how long the success mark shows before the next step.
     */
    private static final int FLASH_MS = 300;
    private static final int NEXT_MS = 1000;

    private MeasureInfo info;
    /**
     * Foot being photographed: 1 left, 2 right.
     */
    private int type = 1;
    /**
     * True when started from the result screen's re-photo with only a "type".
     */
    private boolean single;
    private boolean leftDone;
    private boolean rightDone;
    /**
     * True from the play click until the step ends, so play does nothing meanwhile.
     */
    private boolean busy;
    private int count;

    private Handler mHandler = new Handler();
    private SensorManager mSensorManager;

    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count > 0) {
                mTvTime.setText(String.valueOf(count));
            } else {
                mTvTime.setVisibility(View.GONE);
                cameraView.takePicture();
            }
        }
    };

    private SensorEventListener levelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Tilt from lying flat, in degrees. The bubble goes to the higher side, as in a
            // spirit level: right edge down moves it left, top edge down moves it down.
            float xDeg = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
            float yDeg = (float) -Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
            mViewLevel.setAngle(xDeg, yDeg);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    int getLayoutResId() {
        return R.layout.activity_3d_foot_measuring;
    }

    @Override
    public void initView() {
        info = (MeasureInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            type = info.getThreedType() == 2 ? 2 : 1;
        } else {
            single = true;
            type = getIntent().getIntExtra("type", 1) == 2 ? 2 : 1;
            info = findResultInfo();
            if (info == null) {
                info = new MeasureInfo();
            }
            // The other foot's kept picture completes the pair; without one both feet are taken.
            leftDone = type == 2 && !TextUtils.isEmpty(info.getThreedLeftPath());
            rightDone = type == 1 && !TextUtils.isEmpty(info.getThreedRightPath());
        }

        titleBar.setTitle(R.string.foot_3d_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                savePicture(jpeg);
            }
        });

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        showStep();
    }

    /**
     * The record of the newest open ThreeDFootMeasureResultActivity, or null when none is open.
     */
    private MeasureInfo findResultInfo() {
        List<Activity> list = BaseApplication.getInstance().getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof ThreeDFootMeasureResultActivity) {
                return (MeasureInfo) list.get(i).getIntent().getSerializableExtra("info");
            }
        }
        return null;
    }

    /**
     * Shows the foot to photograph now and waits for play.
     */
    public void showStep() {
        busy = false;
        mHandler.removeCallbacksAndMessages(null);
        mTvTip.setText(type == 1 ? "请将左脚放入取景框内，保持手机水平" : "请将右脚放入取景框内，保持手机水平");
        mTvFootLeft.setText(leftDone ? "左脚 已完成" : "左脚");
        mTvFootRight.setText(rightDone ? "右脚 已完成" : "右脚");
        mTvFootLeft.setTextColor(getResources().getColor(type == 1 ? R.color.text_orange : leftDone ? R.color.bg_app : R.color.text_gray));
        mTvFootRight.setTextColor(getResources().getColor(type == 2 ? R.color.text_orange : rightDone ? R.color.bg_app : R.color.text_gray));
        mIvSuccess.setVisibility(View.GONE);
        mFlWhite.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(levelListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(levelListener);
        cameraView.close();
        // A countdown or a picture under way is dropped; the foot is taken again after resume.
        if (busy) {
            showStep();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        cameraView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_play)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play://倒计时后拍照
                if (busy) return;
                busy = true;
                mIvPlay.setVisibility(View.INVISIBLE);
                count = COUNT_DOWN;
                mTvTime.setText(String.valueOf(count));
                mTvTime.setVisibility(View.VISIBLE);
                // One tick a second, all posted now: 3, 2, 1, then the picture.
                for (int i = 1; i <= COUNT_DOWN; i++) {
                    mHandler.postDelayed(countDown, i * 1000);
                }
                break;
        }
    }

    /**
     * Saves the picture of the current foot, flashes, shows the success mark, then goes on to the
     * other foot or, with both done, to the result.
     */
    public void savePicture(byte[] jpeg) {
        File file = AppUtil.savePicture(jpeg, type == 1 ? "3d_left_" : "3d_right_");
        if (file == null) {
            toast("照片保存失败，请重新拍摄");
            showStep();
            return;
        }

        if (type == 1) {
            info.setThreedLeftPath(file.getAbsolutePath());
            leftDone = true;
            mTvFootLeft.setText("左脚 已完成");
        } else {
            info.setThreedRightPath(file.getAbsolutePath());
            rightDone = true;
            mTvFootRight.setText("右脚 已完成");
        }
        mFlWhite.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFlWhite.setVisibility(View.GONE);
            }
        }, FLASH_MS);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, NEXT_MS);
    }

    /**
     * With both feet done, opens the result and gets ready for a retake there (this screen stays
     * below it); otherwise switches to the other foot.
     */
    public void next() {
        if (leftDone && rightDone) {
            Intent intent = new Intent(this, ThreeDFootMeasurePhotoResultActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);

            // A retake comes back here and photographs the same foot (or pair) again.
            if (single) {
                if (type == 1) {
                    leftDone = false;
                } else {
                    rightDone = false;
                }
            } else {
                leftDone = false;
                rightDone = false;
                type = info.getThreedType() == 2 ? 2 : 1;
            }
        } else {
            type = leftDone ? 2 : 1;
        }
        showStep();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.MEASURE_SUCCESS:
                finish();
                break;
        }
    }
}
