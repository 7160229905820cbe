/*
 * Hosts the login screen: a non-swiping pager of four login-related pages, plus QQ and WeChat
 * sign-in buttons gated by an agreement checkbox. Pages move between each other by posting
 * CHANGE_LOGIN_FRAGMENT or CHANGE_LOGIN_FRAGMENT_PRE events, which onEvent turns into page
 * switches while remembering one previous index. Both third-party paths end the same way: user
 * details from QQ or WeChat are posted to the app's login API. A status of 1 stores mobile and
 * token through SpUtil, closes the activity and posts RELOAD_WEB and LOGIN. Closing goes through
 * the overridden finish, which starts MainActivity when none is running.
 */
package com.cymevik.cn.sockpad.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.UiError;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.adapter.MyFragmentPagerAdapter;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.LoginInfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.QQLoginInfo;
import com.cymevik.cn.sockpad.entity.QQUserInfo;
import com.cymevik.cn.sockpad.entity.WxUserInfo;
import com.cymevik.cn.sockpad.fragment.AccountLoginFragment;
import com.cymevik.cn.sockpad.fragment.AccountRegisterFragment;
import com.cymevik.cn.sockpad.fragment.ForgetPasswordFragment;
import com.cymevik.cn.sockpad.fragment.MobileQuickLoginFragment;
import com.cymevik.cn.sockpad.liscener.BaseUiListener;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_third_login)
    LinearLayout mLlThirdLogin;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;
    /**
     * Page order is fixed by initData and relied on by the event indices: 0 mobile quick login, 1
     * forget password, 2 account login, 3 account register.
     */
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter myAdapter;
    /**
     * Page shown before the last CHANGE_LOGIN_FRAGMENT switch; only one step is kept, so two back
     * events in a row both land on the same page.
     */
    private int preIndex=0;

    /**
     * initView reads mFragments for the adapter and the offscreen limit, so it relies on this
     * having run before it.
     */
    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new MobileQuickLoginFragment());
        mFragments.add(new ForgetPasswordFragment());
        mFragments.add(new AccountLoginFragment());
        mFragments.add(new AccountRegisterFragment());
    }

    /**
     * Holds a phone number exposed through getPhone and setPhone; nothing else in this class reads
     * or writes it, and it stays null until set.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void initView() {
        myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(myAdapter);
        // A limit equal to the page count (4) keeps every other page attached, so a jump such as 0
        // to 3 and back reuses the same fragment views.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Passing false skips the scroll animation; page 0 is mobile quick login.
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_login;
    }


    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.CHANGE_LOGIN_FRAGMENT:
                // Remember the page being left so CHANGE_LOGIN_FRAGMENT_PRE can return to it.
                // Example: on page 0, an event with data 3 stores preIndex 0, hides the
                // third-party row and shows register; a later PRE event shows page 0 with the row
                // visible again.
                preIndex = mViewPager.getCurrentItem();
                // Event data must be a boxed Integer page index from 0 to 3; any other type fails
                // the cast.
                int index = (int) event.getData();
                // third-party login is hidden on the register page (index 3)
                mLlThirdLogin.setVisibility(index==3?View.GONE:View.VISIBLE);
                mViewPager.setCurrentItem(index, false);
                break;
            case MessageConstant.CHANGE_LOGIN_FRAGMENT_PRE:
                // Visibility uses the same rule as the forward switch, recomputed for the page
                // being restored.
                mLlThirdLogin.setVisibility(preIndex==3?View.GONE:View.VISIBLE);
                mViewPager.setCurrentItem(preIndex, false);
                break;
            case MessageConstant.WX_LOGIN_SUCCESS:
                // Event data is a JSON string whose code field is the WeChat authorization code,
                // consumed by three chained requests: code for access token, token for the WeChat
                // profile, profile for the app login.
                Map<String, String> wxResponse = gson.fromJson(event.getData().toString(), new TypeToken<Map<String, Object>>() {
                }.getType());
                // Any loading indicator is hidden before the first request; it is shown again only
                // around the final app login post.
                dismissLoading();
                OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + wxResponse.get("code") + "&grant_type=authorization_code").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, String> tokenResponse = gson.fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // A reply without access_token ends the chain here with a network error
                        // toast, before user info is requested.
                        if (tokenResponse.get("access_token") == null) {
                            toastNetErr();
                            return;
                        }
                        // The second request reads the profile using the access token and openid
                        // from the token reply.
                        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo?access_token=" + tokenResponse.get("access_token").toString() + "&openid=" + tokenResponse.get("openid").toString()).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.d(response.body());
                                WxUserInfo wxUserInfo = gson.fromJson(response.body(), WxUserInfo.class);
                                // The loading indicator covers only the app login post; every
                                // error callback in this chain hides it again.
                                showLoading();
                                // The profile's headimgurl is sent under the parameter name
                                // headingurl, and the WeChat access token goes along as token.
                                OkGo.<LoginInfo>post("https://www.shoes.example/api/app.ashx?action=user_login_wx")
                                        .params("unionid",wxUserInfo.getUnionid())
                                        .params("nickname",wxUserInfo.getNickname())
                                        .params("headingurl",wxUserInfo.getHeadimgurl())
                                        .params("token",tokenResponse.get("access_token").toString())
                                        .execute(new JsonCallback<LoginInfo>() {
                                            @Override
                                            public void onSuccess(LoginInfo loginInfo) {
                                                dismissLoading();
                                                toast(loginInfo.getMsg());
                                                // Status 1 means the server accepted the login; any
                                                // other status only shows the server message from
                                                // the toast above.
                                                if (loginInfo.getStatus() == 1) {
                                                    // A non-empty stored TOKEN is what MainActivity
                                                    // tests to treat the user as logged in.
                                                    SpUtil.putStr(SpConstant.MOBILE,loginInfo.getMobile());
                                                    SpUtil.putStr(SpConstant.TOKEN,loginInfo.getAccess_token());
                                                    // finish runs before the events are posted, so
                                                    // MainActivity is started here if it was not alive;
                                                    // MainActivity answers LOGIN by initialising
                                                    // DataManager and fetching user info.
                                                    finish();
                                                    EventBusUtil.post(MessageConstant.RELOAD_WEB);
                                                    EventBusUtil.post(MessageConstant.LOGIN);
                                                }
                                            }
                                            @Override
                                            public void onError(Response<LoginInfo> response) {
                                                super.onError(response);
                                                dismissLoading();
                                                toastNetErr();
                                            }
                                        });
                            }
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                                toastNetErr();
                            }
                        });
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
                break;
        }
    }

    // Opens the main screen on close when it is not already running.
    @Override
    public void finish() {
        boolean isMainActAlive = false;
        // Scans the application's activity list; a single MainActivity instance anywhere in it is
        // enough to skip starting a new one.
        for (Activity activity : BaseApplication.getInstance().getActivityList()) {
            if (activity instanceof MainActivity) {
                isMainActAlive = true;
                break;
            }
        }
        if (!isMainActAlive) {
            // Started before super.finish, so MainActivity is already launched by the time this
            // screen closes.
            startActivity(MainActivity.class);
        }
        super.finish();
    }

    @OnClick({R.id.iv_check, R.id.ll_qq, R.id.ll_wechat, R.id.tv_about, R.id.tv_prol})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_check:
                // The checkbox state lives only in which drawable is shown: anything other than
                // the checked icon becomes checked, and the checked icon becomes unchecked.
                // agreePro reads the same image.
                if (!mIvCheck.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.icon_checked_square).getConstantState())) {
                    mIvCheck.setImageResource(R.drawable.icon_checked_square);
                } else {
                    mIvCheck.setImageResource(R.drawable.icon_uncheck_square);
                }
                break;
            case R.id.ll_qq:
                // Both third-party logins require agreement first; with the box unchecked, a toast
                // is shown and no login starts.
                if(!agreePro()){
                    toast(R.string.not_agree_protocol);
                    return;
                }
                loginByQQ();
                break;
            case R.id.ll_wechat:
                if(!agreePro()){
                    toast(R.string.not_agree_protocol);
                    return;
                }
                loginByWx();
                break;
            case R.id.tv_about:
                // The intent is built from the application's last activity and opens WebActivity
                // on a fixed page, with showTitle passed as the string "1".
                intent = new Intent(BaseApplication.getInstance().getLastActivity(), WebActivity.class);
                intent.putExtra("url", "http://www.shoes.example/yhxy.html");
                intent.putExtra("showTitle", "1");
                startActivity(intent);
                break;
            case R.id.tv_prol:
                intent = new Intent(BaseApplication.getInstance().getLastActivity(), WebActivity.class);
                intent.putExtra("url", "http://www.shoes.example/about.html");
                intent.putExtra("showTitle", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Only sends the WeChat authorization request with scope snsapi_userinfo; nothing here waits
     * for the result. The code used by onEvent's WX_LOGIN_SUCCESS branch is read from a later
     * event.
     */
    public void loginByWx(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sockpad";
        BaseApplication.getInstance().wxApi.sendReq(req);
    }

    /**
     * QQ sign-in runs as nested callbacks: login, then user info, then the app's login post; only
     * the last step shows the loading indicator.
     */
    public void loginByQQ(){
        BaseApplication.getInstance().mTencent.login(this, "示例商店", new BaseUiListener() {
            @Override
            public void onComplete(Object response) {
                Logger.d("onComplete");
                // The login reply carries openid, access token and expiry. They are set on the
                // shared Tencent instance before the UserInfo request is built, and final lets the
                // inner callbacks read qqLoginInfo.
                final QQLoginInfo qqLoginInfo = gson.fromJson(response.toString(), QQLoginInfo.class);
                QQToken qqToken = BaseApplication.getInstance().mTencent.getQQToken();
                BaseApplication.getInstance().mTencent.setOpenId(qqLoginInfo.getOpenid());
                // The numeric expiry is converted to a String for setAccessToken.
                BaseApplication.getInstance().mTencent.setAccessToken(qqLoginInfo.getAccess_token(), qqLoginInfo.getExpires_in() + "");
                UserInfo userInfo = new UserInfo(getApplicationContext(), qqToken);
                userInfo.getUserInfo(new BaseUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        Logger.d("xx: " + response);
                        QQUserInfo qqUserInfo = gson.fromJson(response.toString(), QQUserInfo.class);
                        showLoading();
                        // qqid is the openid from the login step, and headingurl is figureurl_2
                        // from the profile.
                        OkGo.<LoginInfo>post("https://www.shoes.example/api/app.ashx?action=user_login_qq")
                                .params("qqid",qqLoginInfo.getOpenid())
                                .params("nickname",qqUserInfo.getNickname())
                                .params("headingurl",qqUserInfo.getFigureurl_2())
                                .params("token",qqLoginInfo.getAccess_token())
                                .execute(new JsonCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo loginInfo) {
                                        dismissLoading();
                                        toast(loginInfo.getMsg());
                                        // Same success handling as the WeChat path: status 1
                                        // stores mobile and token, closes via finish and posts
                                        // RELOAD_WEB then LOGIN.
                                        if (loginInfo.getStatus() == 1) {
                                            SpUtil.putStr(SpConstant.MOBILE,loginInfo.getMobile());
                                            SpUtil.putStr(SpConstant.TOKEN,loginInfo.getAccess_token());
                                            finish();
                                            EventBusUtil.post(MessageConstant.RELOAD_WEB);
                                            EventBusUtil.post(MessageConstant.LOGIN);
                                        }
                                    }
                                    @Override
                                    public void onError(Response<LoginInfo> response) {
                                        super.onError(response);
                                        dismissLoading();
                                        toastNetErr();
                                    }
                                });
                    }

                    // A profile failure shows a network error, and cancelling the profile request
                    // does nothing. Failure or cancellation of the login step itself is only
                    // logged.
                    @Override
                    public void onError(UiError uiError) {
                        toastNetErr();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                Logger.d("nError: " + uiError);
            }

            @Override
            public void onCancel() {
                Logger.d("onCancel");
            }
        });
    }

    /**
     * Returns true for any drawable except the unchecked icon, so only that exact image blocks
     * third-party login; the result before any tap depends on the image the layout sets.
     */
    public boolean agreePro(){
       return !mIvCheck.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.icon_uncheck_square).getConstantState());
    }


}
