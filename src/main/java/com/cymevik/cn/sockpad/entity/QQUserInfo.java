package com.cymevik.cn.sockpad.entity;

/**
 * The JSON of the QQ user info call.
 */
public class QQUserInfo {

    private String nickname;
    private String figureurl_2;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }
}
