/*
 * Lists the user's coupons. The list first shows the coupons DataManager already holds, getData()
 * asks DataManager to fetch them again, and each GET_MY_COUPON_LIST event refills the list from
 * DataManager. When the list is empty, the empty-state text replaces the RecyclerView.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.CouponAdapter;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.Coupon;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * The adapter is built on this same list, so notifyList changes it in place rather than
     * replacing it.
     */
    private List<Coupon> mCouponList = new ArrayList<>();
    private CouponAdapter mAdapter;

    @Override
    int getLayoutResId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        titleBar.setTitle("我的优惠券");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAdapter = new CouponAdapter(mCouponList);
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mRvCoupon.setAdapter(mAdapter);
        // Shows cached coupons at once. initView runs before getData, so the adapter already
        // exists when the fetch's event arrives.
        notifyList();
    }

    @Override
    public void getData() {
        DataManager.getInstance().getMyCouponList();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.GET_MY_COUPON_LIST:
                notifyList();
                break;
        }
    }

    public void notifyList() {
        // Clearing and then refilling keeps the list object the adapter holds. The visibility
        // lines then choose between list and empty text; for example, zero coupons shows only the
        // empty text.
        mCouponList.clear();
        mCouponList.addAll(DataManager.getInstance().getCouponList());
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(mCouponList.size() == 0 ? View.VISIBLE : View.GONE);
        mRvCoupon.setVisibility(mCouponList.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
