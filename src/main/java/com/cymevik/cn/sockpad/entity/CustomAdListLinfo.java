package com.cymevik.cn.sockpad.entity;

import java.util.List;

/**
 * Reply of the advert list call.
 */
public class CustomAdListLinfo {

    private int status;
    private List<CustomAd> list;

    public int getStatus() {
        return status;
    }

    public List<CustomAd> getList() {
        return list;
    }
}
