package com.cymevik.cn.sockpad.entity;

/**
 * The JSON that the QQ login callback delivers.
 */
public class QQLoginInfo {

    private String openid;
    private String access_token;
    private long expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
