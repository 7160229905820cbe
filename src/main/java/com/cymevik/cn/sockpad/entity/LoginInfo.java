/*
 * Holds the status, message, mobile number and access token of the login, feedback and password
 * calls; fields that are not set stay null or 0.
 */
package com.cymevik.cn.sockpad.entity;

/**
 * Reply of the login, feedback and password calls.
 */
public class LoginInfo {

    private int status;
    private String msg;
    private String mobile;
    private String access_token;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccess_token() {
        return access_token;
    }
}
