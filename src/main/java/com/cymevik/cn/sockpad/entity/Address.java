/*
 * A delivery address with getters only; it is Serializable, so it can be carried as an Intent
 * extra.
 */
package com.cymevik.cn.sockpad.entity;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class Address implements Serializable {

    /**
     * Fixed version id, so serialized instances still match after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String accept_name;
    private String mobile;
    private String address;
    private String post_code;
    /** "province,city,district" */
    private String area;

    public String getId() {
        return id;
    }

    public String getAccept_name() {
        return accept_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getPost_code() {
        return post_code;
    }

    public String getArea() {
        return area;
    }
}
