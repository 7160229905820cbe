/*
 * One coupon's id, name, discount amount, image, validity window and share rule, with getters
 * only.
 */
package com.cymevik.cn.sockpad.entity;

/**
 * A coupon of the shop.
 */
public class Coupon {

    private String id;
    private String name;
    private String sub_price;
    private String img_url;
    private String begin_time;
    private String end_time;
    /** 0 = claimed directly, other values = share first */
    private int isshare;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Kept as text; CouponAdapter appends "元" to it for display.
     */
    public String getSub_price() {
        return sub_price;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIsshare() {
        return isshare;
    }
}
