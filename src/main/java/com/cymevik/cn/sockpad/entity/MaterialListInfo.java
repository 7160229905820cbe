package com.cymevik.cn.sockpad.entity;

import java.util.List;

/**
 * Reply of the material list call.
 */
public class MaterialListInfo {

    private int status;
    private List<MaterialInfo> list;

    public int getStatus() {
        return status;
    }

    public List<MaterialInfo> getList() {
        return list;
    }
}
