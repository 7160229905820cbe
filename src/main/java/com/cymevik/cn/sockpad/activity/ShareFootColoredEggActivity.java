/*
 * Shows a material's two images side by side on one background colour with its date text, and
 * shares a snapshot of that display panel. initView wires the title bar and fills the panel from
 * the launching intent through notifyMaterial. onClick either toggles the share panel or renders
 * mLlShowInfo to a bitmap, saves it under Constant.OUTER_PATH and hands the saved file to a share
 * call.
 */
package com.cymevik.cn.sockpad.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.Constant;
import com.cymevik.cn.sockpad.entity.MaterialInfo;
import com.cymevik.cn.sockpad.liscener.BaseUiListener;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ShareFootColoredEggActivity extends BaseActivity{

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_show_info)
    LinearLayout mLlShowInfo;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;

    /**
     * Background colour for both images, read from the "colorId" intent extra.
     */
    private int colorId;
    private Paint paint;

    @Override
    public void initView() {
        titleBar.setTitle(R.string.foot_colored_egg);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

       // Requires a MaterialInfo under the "data" extra, because notifyMaterial dereferences it at
       // once and a missing extra throws here.
       notifyMaterial((MaterialInfo) getIntent().getSerializableExtra("data"));
        paint = new Paint();
    }

    public void notifyMaterial(MaterialInfo information){
       // Falls back to the white colour resource when the intent carries no "colorId", so both
       // image backgrounds are always set.
       colorId = getIntent().getIntExtra("colorId",getResources().getColor(R.color.white));
        Glide.with(this).load(information.getCd1()).into(mIvLeft);
        Glide.with(this).load(information.getCd2()).into(mIvRight);
        mIvLeft.setBackgroundColor(colorId);
        mIvRight.setBackgroundColor(colorId);
        mTvBirth.setText("彩蛋生日: "+information.getCd_time());
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_share_foot_colored_egg;
    }

    @OnClick({R.id.tv_share,R.id.ll_wechat,R.id.ll_moments,R.id.ll_qq})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_share:
                // tv_share works as a toggle: showing the panel relabels it with the cancel text,
                // and hiding it restores the share label.
                if(mLlShare.getVisibility() == View.GONE){
                    mLlShare.setVisibility(View.VISIBLE);
                    mTvShare.setText(R.string.cancel);
                }else{
                    mLlShare.setVisibility(View.GONE);
                    mTvShare.setText(R.string.share_colored_egg);
                }
                break;
            case R.id.ll_wechat:
                // Each share branch first snapshots mLlShowInfo, so the file matches what is on
                // screen. The save path has no extension while the sent path ends in .jpg, and
                // each branch spells out both, so they must change together.
                AppUtil.saveBitmap(AppUtil.viewConversionBitmap(mLlShowInfo), Constant.OUTER_PATH+"/sockPad/share");
                // The boolean is false here and true in the ll_moments branch, and that is the
                // only difference between the two branches.
                AppUtil.sendPicToWx(false, Constant.OUTER_PATH+"/sockPad/share.jpg");
                break;
            case R.id.ll_moments:
                AppUtil.saveBitmap(AppUtil.viewConversionBitmap(mLlShowInfo), Constant.OUTER_PATH+"/sockPad/share");
                AppUtil.sendPicToWx(true, Constant.OUTER_PATH+"/sockPad/share.jpg");
                break;
            case R.id.ll_qq:
                AppUtil.saveBitmap(AppUtil.viewConversionBitmap(mLlShowInfo), Constant.OUTER_PATH+"/sockPad/share");
                Bundle params = new Bundle();
                // share type 5: local image
                params.putInt("req_type",5);
                // Points the share at the file written by saveBitmap above, so the save must run
                // first.
                params.putString("imageLocalUrl",Constant.OUTER_PATH+"/sockPad/share.jpg");
                params.putString("appName","示例应用");
                // The share goes through the mTencent instance held by BaseApplication, and
                // results are delivered to a new BaseUiListener.
                BaseApplication.getInstance().mTencent.shareToQQ(this,params,new BaseUiListener());
                break;
        }
    }
}
