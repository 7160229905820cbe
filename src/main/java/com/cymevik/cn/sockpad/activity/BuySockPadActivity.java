/*
 * Shows three fragment pages (database, mall, order) in a NoScrollViewPager and switches between
 * them with three tab layouts. initView reads mFragments, which initData fills, so initData must
 * run first. The first page comes from the "index" intent extra. Both that first page and every
 * tab click go through change, which keeps the tab highlight and the visible page in step.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.MyFragmentPagerAdapter;
import com.cymevik.cn.sockpad.fragment.DatabaseFragment;
import com.cymevik.cn.sockpad.fragment.MallFragment;
import com.cymevik.cn.sockpad.fragment.OrderFragment;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BuySockPadActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_database)
    LinearLayout mLlDatabase;
    @BindView(R.id.ll_mall)
    LinearLayout mLlMall;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;

    /**
     * Pages in tab order; positions 0, 1 and 2 match the case numbers used in change and onClick.
     */
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter myAdapter;
    /**
     * Starting tab from the launching intent; it is 0 (the database page) when the extra is
     * absent.
     */
    private int index;

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new DatabaseFragment());
        mFragments.add(new MallFragment());
        mFragments.add(new OrderFragment());
    }

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(myAdapter);
        // The limit equals the page count (3), so every page stays attached once created and is
        // not rebuilt when the user leaves it.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        change(index);
    }

    /**
     * Maps each tab layout to its page position and routes through change, so the highlight and
     * the page move together.
     */
    @OnClick({R.id.ll_database, R.id.ll_mall, R.id.ll_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_database:
                change(0);
                break;
            case R.id.ll_mall:
                change(1);
                break;
            case R.id.ll_order:
                change(2);
                break;
        }
    }

    /**
     * 切换tab
     * @param index
     */
    public void change(int index){
        // Each case marks exactly one tab as selected and jumps to the matching page with no
        // scroll animation (false). An index outside 0–2, such as an odd intent extra, matches no
        // case and leaves both the tabs and the page unchanged.
        switch (index) {
            case 0:
                mLlDatabase.setSelected(true);
                mLlMall.setSelected(false);
                mLlOrder.setSelected(false);
                mViewPager.setCurrentItem(0, false);
                break;
            case 1:
                mLlDatabase.setSelected(false);
                mLlMall.setSelected(true);
                mLlOrder.setSelected(false);
                mViewPager.setCurrentItem(1, false);
                break;
            case 2:
                mLlDatabase.setSelected(false);
                mLlMall.setSelected(false);
                mLlOrder.setSelected(true);
                mViewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_buy_sockpad;
    }
}
