/*
 * Shows a three-step 3D foot measuring guide: an image banner, a pager of three video pages and
 * three step labels whose highlight follows the current page. The MeasureInfo from the "info"
 * extra is only held here and passed on when measuring starts. Steps change from three places: the
 * first call in initView, a page swipe, and a THREED_CHANGE_STEP event. All three go through
 * setStep, which recolors the labels, moves the pager and restarts playback. A MEASURE_SUCCESS
 * event, which the result screen posts after an upload succeeds, closes this screen.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.MyFragmentPagerAdapter;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MeasureInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.fragment.VideoFragment;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ThreeDFootMeasureDetailActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.view_banner)
    Banner mBanner;
    @BindView(R.id.viewpager)
    NoScrollViewPager mVp;
    @BindView(R.id.tv_step1)
    TextView mTvStep1;
    @BindView(R.id.tv_step2)
    TextView mTvStep2;
    @BindView(R.id.tv_step3)
    TextView mTvStep3;
    /**
     * Taken from the launching intent and forwarded unchanged; this screen reads none of its
     * fields.
     */
    private MeasureInfo info;
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter myAdapter;
    private boolean isPause;
    private boolean isPlay;
    /**
     * Drawable resource ids for the banner, shown in the order added; the loader below passes each
     * id to Glide as the load path.
     */
    private List<Integer> imgList = new ArrayList<>();

    @Override
    int getLayoutResId() {
        return R.layout.activity_3d_foot_measure_detail;
    }

    @Override
    public void initView() {
        info = (MeasureInfo) getIntent().getSerializableExtra("info");
        titleBar.setTitle(R.string.foot_3d_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        imgList.add(R.drawable.logo_measure);
        imgList.add(R.drawable.logo_sockpad_buy);
        imgList.add(R.drawable.logo_foot_colored_egg);
        imgList.add(R.drawable.logo_share);
        mBanner.setImages(imgList);
        mBanner.start();

        mFragments = new ArrayList<>();
        // Each page gets a video file name, its own index from 0 to 2 and the THREED_CHANGE_STEP
        // id; onEvent reads a step index in the same range from that event.
        mFragments.add(VideoFragment.newInstance("step2_1.mp4", 0, MessageConstant.THREED_CHANGE_STEP));
        mFragments.add(VideoFragment.newInstance("step2_2.mp4", 1, MessageConstant.THREED_CHANGE_STEP));
        mFragments.add(VideoFragment.newInstance("step2_3.mp4", 2, MessageConstant.THREED_CHANGE_STEP));
        myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(myAdapter);
        // A limit equal to the page count keeps all three fragments retained, so each one is still
        // there when setStep calls init on it.
        mVp.setOffscreenPageLimit(mFragments.size());
        mVp.setNoScroll(false);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setStep(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Highlights step 1 and starts the first video on open, because the page listener only
        // reports later selections.
        setStep(0);
    }

    /**
     * Positions 0, 1 and 2 each paint their own label orange and the other two black; any other
     * value leaves the colors as they are. position is final so the delayed runnable can read it.
     */
    public void setStep(final int position) {
        switch (position) {
            case 0:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_orange));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_orange));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_orange));
                break;
        }
        mVp.setCurrentItem(position, false);
        // After 100 ms every page is reset with init and then only the page at position gets play;
        // the casts hold because mFragments holds only VideoFragment instances.
        mVp.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Fragment fragment : mFragments) {
                    ((VideoFragment) fragment).init();
                }
                ((VideoFragment) mFragments.get(position)).play();
            }
        }, 100);
    }

    /**
     * Opens the rotate-tip screen with the same info; this screen stays on the back stack until a
     * MEASURE_SUCCESS event finishes it.
     */
    @OnClick(R.id.tv_start_measure)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_measure:
                Intent intent = new Intent(this, ThreeDFootMeasureRotateTipActivity.class);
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
                finish();
                break;

            case MessageConstant.THREED_CHANGE_STEP:
                // advance to the next step, wrapping after the last one
                int next = (int) event.getData();
                if (next == 2) {
                    next = 0;
                } else {
                    ++next;
                }
                setStep(next);
                break;
        }
    }
}
