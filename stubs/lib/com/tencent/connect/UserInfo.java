// Stand-in for the QQ Open SDK's com.tencent.connect.UserInfo. QQ is not there, so getUserInfo always
// reports, on the main looper, that QQ is not installed.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ未安装", "QQ is not installed on this device"));
            }
        });
    }
}
