/*
 * Hosts three pages (welfare, recommend and made) in a pager switched by a row of custom tabs, and
 * links to an introduction screen and a foot-measure screen. initData builds the page list and
 * initView attaches it to the pager. Each tab click sets the tab colors, the indicator lines and
 * the current page together. Child pages report their measured heights over EventBus, and onEvent
 * passes each height to the pager so it can size that page.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.FootMeasureDetailActivity;
import com.cymevik.cn.sockpad.activity.IntroduceActivity;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.adapter.MyFragmentPagerAdapter;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeasureFragment extends BaseFragment{
    @BindView(R.id.vp)
    ScrollViewPager mVp;

    @BindView(R.id.line_walfare)
    View mLineWelfare;

    @BindView(R.id.line_made)
    View mLineMade;

    @BindView(R.id.line_recommend)
    View mLineRecommend;

    @BindView(R.id.tv_welfare)
    TextView mTvWelfare;

    @BindView(R.id.tv_made)
    TextView mTvMade;

    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;

    /**
     * The order of this list fixes the page indices: welfare 0, recommend 1, made 2. The tab
     * clicks and the position MadeFragment reports both rely on these indices.
     */
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter myAdapter;

    @Override
    public void initData() {
        // initView reads this list, so initData must run before initView.
        mFragments = new ArrayList<>();
        mFragments.add(new WelfareFragment());
        mFragments.add(new RecommendFragment());
        mFragments.add(new MadeFragment());
    }

    @Override
    public void initView() {

        myAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mVp.setAdapter(myAdapter);
        // A limit equal to the page count keeps all three pages created, so each one can measure
        // itself and post its height even when it is not shown.
        mVp.setOffscreenPageLimit(mFragments.size());
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.d("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on page 0 without a scroll animation.
        mVp.setCurrentItem(0, false);
    }

    @OnClick({R.id.ll_welfare, R.id.ll_recommend, R.id.ll_made, R.id.tv_introduce, R.id.ll_foot_measure})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab branch shows its own text in bg_app and reverts the other two to
            // text_black. It also makes only its own indicator line visible and jumps to its page
            // without animation.
            case R.id.ll_welfare:
                mTvWelfare.setTextColor(getResources().getColor(R.color.bg_app));
                mTvMade.setTextColor(getResources().getColor(R.color.text_black));
                mTvRecommend.setTextColor(getResources().getColor(R.color.text_black));
                mLineWelfare.setVisibility(View.VISIBLE);
                mLineMade.setVisibility(View.INVISIBLE);
                mLineRecommend.setVisibility(View.INVISIBLE);
                mVp.setCurrentItem(0, false);
                break;
            case R.id.ll_recommend:
                mTvWelfare.setTextColor(getResources().getColor(R.color.text_black));
                mTvMade.setTextColor(getResources().getColor(R.color.text_black));
                mTvRecommend.setTextColor(getResources().getColor(R.color.bg_app));
                mLineWelfare.setVisibility(View.INVISIBLE);
                mLineMade.setVisibility(View.INVISIBLE);
                mLineRecommend.setVisibility(View.VISIBLE);
                mVp.setCurrentItem(1, false);
                break;
            case R.id.ll_made:
                mTvWelfare.setTextColor(getResources().getColor(R.color.text_black));
                mTvMade.setTextColor(getResources().getColor(R.color.bg_app));
                mTvRecommend.setTextColor(getResources().getColor(R.color.text_black));
                mLineWelfare.setVisibility(View.INVISIBLE);
                mLineMade.setVisibility(View.VISIBLE);
                mLineRecommend.setVisibility(View.INVISIBLE);
                mVp.setCurrentItem(2, false);
                break;
            case R.id.tv_introduce:
                startActivity(IntroduceActivity.class);
                break;
            case R.id.ll_foot_measure:
                // With no stored token, null or empty, the login screen opens instead of the
                // detail screen.
                if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(FootMeasureDetailActivity.class);
                }
                break;
        }

    }

    @Override
    public void onEvent(MessageEvent msg) {
        // super runs first, so the base class still handles every message before this fragment
        // reacts.
        super.onEvent(msg);
        switch (msg.getId()) {
            case MessageConstant.VIEWPAGER_HEIGHT:
                // The payload must be a map with Integer values under "position" and "height", as
                // MadeFragment posts; each cast unboxes one value. For example, {position=2,
                // height=640} passes 2 and 640 to setPageHeight.
                Map<?, ?> map = (Map<?, ?>) msg.getData();
                mVp.setPageHeight((int) map.get("position"), (int) map.get("height"));
                break;
        }
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_measure;
    }
}
