/*
 * Holds the status, message and address list of an address call; the list stays null when none is
 * set.
 */
package com.cymevik.cn.sockpad.entity;

import java.util.List;

/**
 * Reply of the address calls.
 */
public class AddressListResponse {

    private int status;
    private String msg;
    private List<Address> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Address> getList() {
        return list;
    }
}
