/*
 * One foot record with id, name, remark, times, gender, two sets of left and right images and
 * further text fields, read only through getters. It is Serializable, so it can travel between
 * screens, and LabelAdapter shows its name.
 */
package com.cymevik.cn.sockpad.entity;

import java.io.Serializable;

/**
 * One measuring record (a "label") of the user's foot database.
 */
public class MaterialInfo implements Serializable {

    /**
     * Fixed version id, so serialized records still match after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String remark;
    private String add_time;
    private String gender;
    private String material_time;
    private String user_leftimg;
    private String user_rightimg;
    private String bonus_material_time;
    private String bonus_leftimg;
    private String bonus_rightimg;
    private String cscontent;
    private String cd1;
    private String cd2;
    private String cd_time;

    /**
     * With this constructor every String field starts null and id starts 0 until they are filled
     * from outside.
     */
    public MaterialInfo() {
    }

    /**
     * A placeholder label showing only a name.
     */
    public MaterialInfo(String name) {
        // Only name is set; id stays 0 and every other field null, so screens reading them get
        // null.
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getGender() {
        return gender;
    }

    public String getMaterial_time() {
        return material_time;
    }

    public String getUser_leftimg() {
        return user_leftimg;
    }

    public String getUser_rightimg() {
        return user_rightimg;
    }

    public String getBonus_material_time() {
        return bonus_material_time;
    }

    public String getBonus_leftimg() {
        return bonus_leftimg;
    }

    public String getBonus_rightimg() {
        return bonus_rightimg;
    }

    public String getCscontent() {
        return cscontent;
    }

    public String getCd1() {
        return cd1;
    }

    public String getCd2() {
        return cd2;
    }

    public String getCd_time() {
        return cd_time;
    }
}
