/*
 * A mutable, serializable record carried through the measuring screens as the "info" extra, where
 * each screen reads and sets what it needs. ThreeDFootMeasuringActivity reads threedType to choose
 * the first foot, stores both 3D picture paths here and then passes the record on. When
 * re-photographing one foot it uses the kept path of the other foot.
 */
package com.cymevik.cn.sockpad.entity;

import java.io.Serializable;

/**
 * What a measuring run carries from screen to screen (passed as the "info" extra).
 */
public class MeasureInfo implements Serializable {

    /**
     * Fixed version id, so a record serialized into an extra matches the class that reads it.
     */
    private static final long serialVersionUID = 1L;

    /** foot being photographed: 1 left, 2 right */
    private int type;
    /** 0 unset, 1 male, 2 female */
    private int sex;
    /**
     * Paths of the ordinary left and right pictures, kept apart from the 3D picture paths below.
     */
    private String leftPath;
    private String rightPath;
    private int groupId;
    private String remark;
    /** yyyy-MM-dd */
    private String time;
    /** material id as text, "" for a new group */
    private String id;
    private String name;
    /** foot of the 3D capture: 1 left, 2 right */
    private int threedType;
    private String threedLeftPath;
    private String threedRightPath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLeftPath() {
        return leftPath;
    }

    public void setLeftPath(String leftPath) {
        this.leftPath = leftPath;
    }

    public String getRightPath() {
        return rightPath;
    }

    public void setRightPath(String rightPath) {
        this.rightPath = rightPath;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getThreedType() {
        return threedType;
    }

    /**
     * ThreeDFootMeasuringActivity treats 2 as the right foot and any other value, 0 included, as
     * the left.
     */
    public void setThreedType(int threedType) {
        this.threedType = threedType;
    }

    public String getThreedLeftPath() {
        return threedLeftPath;
    }

    /**
     * Filled by ThreeDFootMeasuringActivity after the left 3D picture is saved. On a single-foot
     * retake of the right foot, a null or empty left path makes that screen take both feet.
     */
    public void setThreedLeftPath(String threedLeftPath) {
        this.threedLeftPath = threedLeftPath;
    }

    public String getThreedRightPath() {
        return threedRightPath;
    }

    /**
     * Filled after the right 3D picture is saved. On a single-foot retake of the left foot, a null
     * or empty right path makes the screen take both feet.
     */
    public void setThreedRightPath(String threedRightPath) {
        this.threedRightPath = threedRightPath;
    }
}
