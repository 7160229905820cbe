package com.cymevik.cn.sockpad.entity;

/**
 * Common server reply: status (1 = success), msg, and an optional data payload.
 */
public class ResponseData<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
