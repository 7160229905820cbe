/*
 * Shows the foot-measurement tutorial: an image banner and four step videos in a pager, with four
 * step labels that mark the current step in orange. setStep() is the one place that changes step.
 * It recolors the labels, moves the pager and, after a short delay, resets every VideoFragment and
 * plays the selected one. Swipes reach setStep through the page-change listener, and the end of a
 * video reaches it through a CHANGE_STEP event that moves to the next step. After the fourth step
 * it wraps back to the first. The two buttons open the database screen and the foot picker, and a
 * measure-success event closes this screen.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.MyFragmentPagerAdapter;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.fragment.VideoFragment;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FootMeasureDetailActivity extends BaseActivity {

    /**
     * Drawable resource ids for the banner; the loader below passes each id to Glide as the path
     * to load.
     */
    private List<Integer> imgList = new ArrayList<>();

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.view_banner)
    Banner mBanner;
    @BindView(R.id.ll_step)
    LinearLayout mLlStep;
    @BindView(R.id.viewpager)
    NoScrollViewPager mVp;

    @BindView(R.id.tv_step1)
    TextView mTvStep1;
    @BindView(R.id.tv_step2)
    TextView mTvStep2;
    @BindView(R.id.tv_step3)
    TextView mTvStep3;
    @BindView(R.id.tv_step4)
    TextView mTvStep4;

    private MyFragmentPagerAdapter myAdapter;
    /**
     * Holds exactly the four VideoFragment instances built in initView; setStep casts every entry
     * to VideoFragment, so other fragment types must not be added.
     */
    private List<Fragment> mFragments;

    @Override
    public void initView() {
        titleBar.setTitle(R.string.foot_measure);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The banner calls this loader for each item; Glide loads the given path, here a drawable
        // id, into the banner's ImageView.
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
        //设置图片集合
        mBanner.setImages(imgList);
        mBanner.start();

        mFragments = new ArrayList<>();
        // Each fragment gets its video file name, its own page index and the CHANGE_STEP id.
        // onEvent later reads that index from the event to pick the next step.
        mFragments.add(VideoFragment.newInstance("step1_1.mp4", 0, MessageConstant.CHANGE_STEP));
        mFragments.add(VideoFragment.newInstance("step1_2.mp4", 1, MessageConstant.CHANGE_STEP));
        mFragments.add(VideoFragment.newInstance("step1_3.mp4", 2, MessageConstant.CHANGE_STEP));
        mFragments.add(VideoFragment.newInstance("step1_4.mp4", 3, MessageConstant.CHANGE_STEP));

        myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(myAdapter);
        // With the limit equal to the page count, all four pages stay created off screen, so the
        // loop in setStep can reach every fragment.
        mVp.setOffscreenPageLimit(mFragments.size());
        mVp.setNoScroll(false);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                setStep(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // Marks the first step and starts its video when the screen opens; the pager is already on
        // page 0, so no page-change event fires.
        setStep(0);
    }

    /**
     * Only positions 0 to 3 recolor the labels; another value leaves the colors unchanged but is
     * still passed to the pager and to mFragments.get, which throws for an index outside 0 to 3.
     */
    public void setStep(final int position) {
        switch (position) {
            case 0:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_orange));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep4.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_orange));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep4.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_orange));
                mTvStep4.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 3:
                mTvStep1.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep2.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep3.setTextColor(getResources().getColor(R.color.text_black));
                mTvStep4.setTextColor(getResources().getColor(R.color.text_orange));
                break;
        }
        // Jumps without animation. When the page changes, this also fires onPageSelected, which
        // runs setStep again with the same position; that inner call does not fire again, because
        // the page is already current.
        mVp.setCurrentItem(position, false);

        // Runs 100 ms later on the pager's message queue, after the page switch. Every fragment is
        // reset through init first, then only the selected one plays, so at most one of these
        // videos is started here.
        mVp.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Fragment fragment : mFragments) {
                    VideoFragment videoFragment = (VideoFragment) fragment;
                    videoFragment.init();
                }
                VideoFragment videoFragment = (VideoFragment) mFragments.get(position);
                videoFragment.play();
            }
        }, 100);
    }

    @OnClick({R.id.tv_database, R.id.tv_start_measure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_database:
                startActivity(DatabaseActivity.class);
                break;
            case R.id.tv_start_measure:
                startActivity(FootMeasureActivity.class);
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        switch (messageEvent.getId()) {
            case MessageConstant.MEASURE_SUCCESS://测量成功
                finish();
                break;
            case MessageConstant.CHANGE_STEP://切换到下一步，最后一步之后回到第一步
                // The data must be an Integer holding the index of the fragment that sent the
                // event. For example, 1 moves to step 2 (index 2), and 3 wraps to 0.
                int position = (int) messageEvent.getData();
                setStep(position != 3 ? position + 1 : 0);
                break;
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_foot_measure_detail;
    }
}
