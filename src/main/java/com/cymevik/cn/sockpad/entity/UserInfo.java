package com.cymevik.cn.sockpad.entity;

/**
 * The logged-in user, as the server sends it.
 */
public class UserInfo {

    private String nick_name;
    private String user_name;
    /** full URL, or a path on the shop host */
    private String avatar;
    /** 1 = ordinary member, other values = VIP */
    private int group_id;
    private String vip_duetime;
    private int point;
    /** in hundredths */
    private int exp;
    private String amount;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getVip_duetime() {
        return vip_duetime;
    }

    public int getPoint() {
        return point;
    }

    public int getExp() {
        return exp;
    }

    public String getAmount() {
        return amount;
    }
}
