/*
 * Drives the account page: it shows the user's nickname, avatar, balance, points and coupon count,
 * puts badge counts on three order-status tiles, and routes taps to other screens. Login state is
 * read from the stored token on every check, and an empty token means logged out. notifyInfo
 * paints the header only from DataManager's cached user info and coupon list. It runs on view
 * setup, on resume, when the page becomes visible, and on user-info, coupon-list and logout
 * events, while the DataManager refresh calls only request newer data. statistical fetches the
 * badge counts on its own on each resume.
 */
package com.cymevik.cn.sockpad.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.DatabaseActivity;
import com.cymevik.cn.sockpad.activity.HelpCenterActivity;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.activity.MoneyActivity;
import com.cymevik.cn.sockpad.activity.MyCouponActivity;
import com.cymevik.cn.sockpad.activity.PersonInfoActivity;
import com.cymevik.cn.sockpad.activity.PointActivity;
import com.cymevik.cn.sockpad.activity.WebActivity;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.StatisticalResponseData;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.SpUtil;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_wait_pay)
    LinearLayout mLlWaitPay;
    @BindView(R.id.ll_wait_send)
    LinearLayout mLlWaitSend;
    @BindView(R.id.ll_wait_get)
    LinearLayout mLlWaitGet;
    @BindView(R.id.fl_wait_pay)
    FrameLayout mFlWaitPay;
    @BindView(R.id.fl_wait_send)
    FrameLayout mFlWaitSend;
    @BindView(R.id.fl_wait_get)
    FrameLayout mFlWaitGet;

    /**
     * Badges drawn over the three order-status frames; created in initView and updated only by
     * statistical, which therefore needs initView to have run first.
     */
    private QBadgeView mBvWaitPay;
    private QBadgeView mBvWaitSend;
    private QBadgeView mBvWaitGet;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Each badge is bound to the FrameLayout around a tile rather than the clickable
        // LinearLayout, with text size 8 and anchored at the top end corner.
        mBvWaitPay = new QBadgeView(mContext);
        mBvWaitPay.bindTarget(mFlWaitPay);
        mBvWaitPay.setBadgeTextSize(8, true);
        mBvWaitPay.setBadgeGravity(Gravity.END | Gravity.TOP);

        mBvWaitSend = new QBadgeView(mContext);
        mBvWaitSend.bindTarget(mFlWaitSend);
        mBvWaitSend.setBadgeTextSize(8, true);
        mBvWaitSend.setBadgeGravity(Gravity.END | Gravity.TOP);

        mBvWaitGet = new QBadgeView(mContext);
        mBvWaitGet.bindTarget(mFlWaitGet);
        mBvWaitGet.setBadgeTextSize(8, true);
        mBvWaitGet.setBadgeGravity(Gravity.END | Gravity.TOP);

        // Paints the header right away so it shows cached or logged-out values from the start
        // instead of the layout's defaults.
        notifyInfo();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // All three events lead to the same full repaint, since notifyInfo re-reads both the user
        // info and the coupon list and also covers the logged-out case.
        switch (event.getId()) {
            case MessageConstant.GET_USER_INFO:
                notifyInfo();
                break;
            case MessageConstant.GET_MY_COUPON_LIST:
                notifyInfo();
                break;
            case MessageConstant.LOGOUT:
                notifyInfo();
                break;
        }
    }

    /**
     * Nearly every case is gated on login: with a non-empty token it opens the target screen, and
     * otherwise it opens LoginActivity. Web-backed entries start WebActivity with a "url" extra,
     * and order entries also pass a "title" extra.
     */
    @OnClick({R.id.ll_collect, R.id.tv_person_info, R.id.ll_payed, R.id.ll_shopping_cart, R.id.tv_all_order, R.id.ll_wait_pay, R.id.ll_wait_send, R.id.ll_wait_get, R.id.ll_coupon, R.id.ll_evaluate, R.id.iv_avatar, R.id.tv_nickname, R.id.ll_money, R.id.ll_point, R.id.ll_database, R.id.ll_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/my/collection");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_shopping_cart:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/goods-car");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_payed:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/view-order?status=3");
                    intent.putExtra("title", "已完成");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_evaluate:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/my/evaluate");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_person_info:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(PersonInfoActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_all_order:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // The status query picks the order list: 0 here for all orders, 1, 2 and 4 for
                    // the three waiting tiles below, and 3 for the ll_payed tile above.
                    intent.putExtra("url", "http://www.store.example/h5/#/view-order?status=0");
                    intent.putExtra("title", "全部订单");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_wait_pay:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/view-order?status=1");
                    intent.putExtra("title", "待付款");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_wait_send:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/view-order?status=2");
                    intent.putExtra("title", "待发货");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_wait_get:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "http://www.store.example/h5/#/view-order?status=4");
                    intent.putExtra("title", "待收货");
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Avatar and nickname serve only as a login shortcut; when a token exists the tap does
            // nothing.
            case R.id.iv_avatar:
            case R.id.tv_nickname:
                if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_money:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(MoneyActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_coupon:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(MyCouponActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_database:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(DatabaseActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_point:
                if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(PointActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // The only entry reachable without a token.
            case R.id.ll_help:
                startActivity(HelpCenterActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints from whatever is cached, then asks DataManager to refresh user info and
        // coupons; newer values appear only through a later notifyInfo call, such as the one in
        // onEvent.
        notifyInfo();
        DataManager.getInstance().getUserInfoByNet();
        DataManager.getInstance().getMyCouponList();

        //统计
        statistical();
    }

    /**
     * When logged out, all three badges are set to 0. When logged in, it posts the token to the
     * statistical action and, on success, sets the pay, send and get badges from the payment,
     * delivered and received counts.
     */
    public void statistical() {
        if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
            mBvWaitPay.setBadgeNumber(0);
            mBvWaitSend.setBadgeNumber(0);
            mBvWaitGet.setBadgeNumber(0);
        } else {
            OkGo.<StatisticalResponseData>post("https://www.store.example/api/app.ashx?action=statistical")
                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                    .execute(new JsonCallback<StatisticalResponseData>() {
                        @Override
                        public void onSuccess(StatisticalResponseData response) {
                            // Only status 1 is applied; a reply with any other status, like an
                            // error, leaves the previous badge numbers in place.
                            if (response.getStatus() == 1) {
                                mBvWaitPay.setBadgeNumber(response.getPayment());
                                mBvWaitSend.setBadgeNumber(response.getDelivered());
                                mBvWaitGet.setBadgeNumber(response.getReceived());
                            }
                        }

                        @Override
                        public void onError(Response<StatisticalResponseData> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            notifyInfo();
            DataManager.getInstance().getUserInfoByNet();
            DataManager.getInstance().getMyCouponList();
        }
    }

    /**
     * Fills the header from DataManager's cache. A missing login gives placeholder text, zero
     * money, points and coupons, and the default avatar; otherwise it uses the user's name,
     * avatar, amount, points and coupon count.
     */
    public void notifyInfo() {
        // Either condition leads to the logged-out header, so a stored token with no cached user
        // still shows "请登录" and zeros.
        if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN)) || DataManager.getInstance().getUserInfo() == null) {
            mTvNickname.setText("请登录");
            mTvMoney.setText("¥0.00");
            mTvPoint.setText("0");
            mTvCoupon.setText("0张");
            Glide.with(this)
                    .load(R.drawable.icon_avatar)
                    .into(mIvAvatar);
        } else {
            // TextUtils.isEmpty is true for null as well as "", so a missing or blank nick_name
            // falls back to user_name.
            if (!TextUtils.isEmpty(DataManager.getInstance().getUserInfo().getNick_name())) {
                mTvNickname.setText(DataManager.getInstance().getUserInfo().getNick_name());
            } else {
                mTvNickname.setText(DataManager.getInstance().getUserInfo().getUser_name());
            }
            if (!TextUtils.isEmpty(DataManager.getInstance().getUserInfo().getAvatar())) {
                // An avatar containing "http" anywhere is loaded as a full URL. Any other value is
                // treated as a site path and prefixed with the site origin, so "/upload/a.png"
                // becomes the origin followed by "/upload/a.png". Both are circle-cropped, while
                // the default drawable is not.
                if (DataManager.getInstance().getUserInfo().getAvatar().contains("http")) {
                    Glide.with(this)
                            .load(DataManager.getInstance().getUserInfo().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(mIvAvatar);
                } else {
                    Glide.with(this)
                            .load("http://www.store.example" + DataManager.getInstance().getUserInfo().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(mIvAvatar);
                }

            } else {
                Glide.with(this)
                        .load(R.drawable.icon_avatar)
                        .into(mIvAvatar);
            }
            // Amount and points are shown exactly as the user info returns them, with "¥"
            // prepended to the amount; the coupon text is the cached list size plus a counter, so
            // 3 coupons show "3张".
            mTvMoney.setText("¥" + DataManager.getInstance().getUserInfo().getAmount());
            mTvPoint.setText(DataManager.getInstance().getUserInfo().getPoint() + "");
            mTvCoupon.setText(DataManager.getInstance().getCouponList().size() + "张");
        }
    }


}
