/*
 * Wraps an id and optional data in a MessageEvent and posts it on EventBus's default bus.
 */
package com.cymevik.cn.sockpad.util;

import com.cymevik.cn.sockpad.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/** Posts MessageEvents to BaseActivity/BaseFragment.onEvent. */
public class EventBusUtil {

    public static void post(String id) {
        // The data is null for events that only signal.
        post(id, null);
    }

    public static void post(String id, Object data) {
        EventBus.getDefault().post(new MessageEvent(id, data));
    }
}
