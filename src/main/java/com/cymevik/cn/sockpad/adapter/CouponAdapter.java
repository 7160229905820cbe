/*
 * Fills one coupon row per item from the Coupon's fields. The only click target is tv_share, which
 * the adapter reports to its item child click listener.
 */
package com.cymevik.cn.sockpad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.entity.Coupon;

import java.util.List;

/**
 * Coupon list items: value, name, validity and a "领取" button (child click on tv_share).
 */
public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    public CouponAdapter(List<Coupon> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        // sub_price is text, so "10" shows as "10元"; a null value shows "null元".
        helper.setText(R.id.tv_sub_price, item.getSub_price() + "元");
        helper.setText(R.id.tv_name, item.getName());
        // Shows "begin-end" with both times exactly as received.
        helper.setText(R.id.tv_time, item.getBegin_time() + "-" + item.getEnd_time());
        helper.setText(R.id.tv_share, "领取");
        helper.addOnClickListener(R.id.tv_share);
    }
}
