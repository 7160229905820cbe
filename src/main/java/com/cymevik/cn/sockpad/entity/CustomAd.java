/*
 * Holds a banner advert's image URL.
 */
package com.cymevik.cn.sockpad.entity;

/**
 * A banner advert.
 */
public class CustomAd {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
