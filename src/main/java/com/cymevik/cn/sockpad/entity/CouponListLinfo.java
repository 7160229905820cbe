package com.cymevik.cn.sockpad.entity;

import java.util.List;

/**
 * Reply of the coupon list calls.
 */
public class CouponListLinfo {

    private int status;
    private List<Coupon> list;

    public int getStatus() {
        return status;
    }

    public List<Coupon> getList() {
        return list;
    }
}
