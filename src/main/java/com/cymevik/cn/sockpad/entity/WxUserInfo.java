/*
 * Carries three fields of a WeChat user profile: the union id, the nickname and the avatar image
 * URL, each read through a getter.
 */
package com.cymevik.cn.sockpad.entity;

/**
 * The JSON of WeChat's sns/userinfo call.
 */
public class WxUserInfo {

    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
