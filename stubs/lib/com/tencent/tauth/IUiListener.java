// Stand-in for the QQ Open SDK's com.tencent.tauth.IUiListener (the callback of login, share and user info).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
