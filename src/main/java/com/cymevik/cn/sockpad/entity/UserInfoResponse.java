/*
 * Carries a user info reply's status code, its message and the user record, exposed through
 * read-only getters.
 */
package com.cymevik.cn.sockpad.entity;

/**
 * Reply of the user info calls.
 */
public class UserInfoResponse {

    private int status;
    private String msg;
    private UserInfo info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getInfo() {
        return info;
    }
}
