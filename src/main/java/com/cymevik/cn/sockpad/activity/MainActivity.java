/*
 * Runs the main screen: a non-swiping four-tab pager (measure, shop page built from a URL,
 * coupons, mine) driven by tab clicks, with the token stored in SpUtil deciding access. Tabs 1 and
 * 2 send a user without a token to LoginActivity instead of switching, while tabs 0 and 3 always
 * open. A LOGIN event initialises DataManager and reloads user info, and a CHANGE_WEB_URL event
 * brings the shop tab forward. Back presses on the shop tab go first to that fragment's goback.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.MyFragmentPagerAdapter;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.fragment.CouponFragment;
import com.cymevik.cn.sockpad.fragment.MeasureFragment;
import com.cymevik.cn.sockpad.fragment.MineFragment;
import com.cymevik.cn.sockpad.fragment.ShopFragment;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_measure)
    LinearLayout mLlMeasure;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.ll_made)
    LinearLayout mLlMade;
    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;
    /**
     * Index order is fixed by initData: 0 measure, 1 shop, 2 coupon, 3 mine. onBackPressed casts
     * index 1 to ShopFragment, so the shop page must stay at that position.
     */
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter myAdapter;

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new MeasureFragment());
        mFragments.add(ShopFragment.newInstance("http://www.shoes.example/h5/index.html#/index"));
        mFragments.add(new CouponFragment());
        mFragments.add(new MineFragment());
    }

    @Override
    public void initView() {
        myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(myAdapter);
        // A limit of 4 keeps all pages attached, so switching tabs does not tear down the shop
        // page.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        onClickTab(0);
        // A non-empty stored token counts as logged in; only then are user info fetched and
        // DataManager initialised at start-up.
        if(!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
            DataManager.getInstance().getUserInfoByNet();
            DataManager.getInstance().init();
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.ll_measure, R.id.ll_recommend, R.id.ll_made, R.id.ll_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_measure:
                onClickTab(0);
                break;
            case R.id.ll_recommend:
                onClickTab(1);
                break;
            case R.id.ll_made:
                // The coupon tab checks the token here rather than in onClickTab, so a direct
                // onClickTab(2) call switches without checking.
                if(TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
                    startActivity(LoginActivity.class);
                }else{
                    onClickTab(2);
                }
                break;
            case R.id.ll_mine:
                onClickTab(3);
                break;
        }
    }

    public void onClickTab(int index) {
        switch (index) {
            case 0:
                mLlMeasure.setSelected(true);
                mLlRecommend.setSelected(false);
                mLlMade.setSelected(false);
                mLlMine.setSelected(false);
                break;
            case 1:
                // The recommend tab is gated inside onClickTab, so both clicks and CHANGE_WEB_URL
                // events need a token. Example: with no token, onClickTab(1) starts LoginActivity
                // and returns before setCurrentItem, so the pager and the highlights stay as they
                // were.
                if(!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
                    mLlMeasure.setSelected(false);
                    mLlRecommend.setSelected(true);
                    mLlMade.setSelected(false);
                    mLlMine.setSelected(false);
                }else{
                    startActivity(LoginActivity.class);
                    return;
                }
                break;
            case 2:
                mLlMeasure.setSelected(false);
                mLlRecommend.setSelected(false);
                mLlMade.setSelected(true);
                mLlMine.setSelected(false);
                break;
            case 3:
                mLlMeasure.setSelected(false);
                mLlRecommend.setSelected(false);
                mLlMade.setSelected(false);
                mLlMine.setSelected(true);
                break;
        }
        // An index outside 0 to 3 falls through the switch without changing any highlight and is
        // still passed to the pager.
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.CHANGE_WEB_URL:
                onClickTab(1);
                break;
            case MessageConstant.LOGIN:
                // LoginActivity posts LOGIN after a successful QQ or WeChat login, once the token
                // has been stored.
                DataManager.getInstance().init();
                DataManager.getInstance().getUserInfoByNet();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the shop tab, goback is asked first; default back handling runs only when it returns
        // false.
        if (mViewPager.getCurrentItem() == 1) {
            if (!((ShopFragment) mFragments.get(1)).goback()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
