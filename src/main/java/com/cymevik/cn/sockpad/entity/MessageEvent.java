package com.cymevik.cn.sockpad.entity;

/** An event on the app's bus: a string id and an optional payload. */
public class MessageEvent {

    private final String id;
    private final Object data;

    public MessageEvent(String id, Object data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Object getData() {
        return data;
    }
}
