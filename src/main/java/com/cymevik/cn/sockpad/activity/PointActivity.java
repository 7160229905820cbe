/*
 * Shows the signed-in user's points, level, avatar and expiry from cached user info, and lets a
 * group 1 member pay to upgrade to VIP. An upgrade picks Alipay (payment_id 2) or WeChat (4) in a
 * bottom sheet, then upgradeVip asks the server for a payment string. Alipay runs on a worker
 * thread and calls getUserInfo on status 9000. WeChat's refresh comes through onEvent with
 * PAY_FOR_WX. getUserInfo replaces the DataManager copy and posts GET_USER_INFO, which onEvent
 * turns back into notifyInfo to redraw the views.
 */
package com.cymevik.cn.sockpad.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.PayResult;
import com.cymevik.cn.sockpad.entity.PaymentDetailInfo;
import com.cymevik.cn.sockpad.entity.PaymentInfo;
import com.cymevik.cn.sockpad.entity.UserInfoResponse;
import com.cymevik.cn.sockpad.manager.DataManager;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.BottomSheetDialog;

import java.net.URLDecoder;
import java.util.Map;

public class PointActivity extends BaseActivity {

      @BindView(R.id.tv_nickname)
      TextView mTvNickname;
      @BindView(R.id.iv_avatar)
      ImageView mIvAvatar;
      @BindView(R.id.tv_level)
      TextView mTvLevel;
      @BindView(R.id.tv_update)
      TextView mTvUpdate;
      @BindView(R.id.tv_point)
      TextView mTvPoint;
      @BindView(R.id.tv_exp)
      TextView mTvExp;
      @BindView(R.id.tv_level_detail)
      TextView mTvLevelDetail;

      /**
       * Handles five ids; iv_more and ll_detail fall through to the same case, which opens the VIP
       * detail screen.
       */
      @OnClick({R.id.iv_more, R.id.tv_update, R.id.tv_point_detail, R.id.iv_back, R.id.ll_detail})
      public void onClick(View view) {
            switch (view.getId()) {
                  case R.id.iv_more:
                  case R.id.ll_detail:
                        startActivity(VIPDetailActivity.class);
                        break;
                  case R.id.tv_point_detail:
                        Intent intent = new Intent(this, WebActivity.class);
                        // WebActivity receives the points list page under the "url" extra.
                        intent.putExtra("url", "http://www.shop.example/mobile/user/point/list/1.html");
                        startActivity(intent);
                        break;
                  case R.id.tv_update:
                        // The sheet cannot be cancelled; its first item (Alipay) calls upgradeVip
                        // with 2 and its second (WeChat) with 4.
                        new BottomSheetDialog(this)
                                .init()
                                .setTitle("选择支付方式，升级VIP")
                                .setCancelable(false)
                                .addSheetItem("支付宝支付", new BottomSheetDialog.OnSheetItemClickListener() {
                                      @Override
                                      public void onClick(int which) {
                                            upgradeVip(2);
                                      }
                                }).addSheetItem("微信支付", new BottomSheetDialog.OnSheetItemClickListener() {
                                      @Override
                                      public void onClick(int which) {
                                            upgradeVip(4);
                                      }
                                }).show();

                        break;
                  case R.id.iv_back:
                        finish();
                        break;
            }
      }

      /**
       * 升级VIP
       * payment_id -- 支付的方式, 2:支付包, 4:微信
       */
      public void upgradeVip(int payment_id) {
            // The loading indicator shown here is dismissed by both callbacks below; payment_id is
            // read inside the callback to pick the payment path.
            showLoading();
            OkGo.<PaymentInfo>post("https://www.shop.example/api/app.ashx?action=user_vip_upgrade")
                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                    .params("payment_id", payment_id)
                    .execute(new JsonCallback<PaymentInfo>() {
                          @Override
                          public void onSuccess(PaymentInfo response) {
                                dismissLoading();
                                try {
                                      // With id 2 the payment string goes unchanged to the Alipay
                                      // flow. With id 4 it is URL-decoded as UTF-8 and parsed as
                                      // JSON into PaymentDetailInfo. Any other id does nothing
                                      // beyond dismissing the indicator.
                                      Logger.d("response.getPaymenet(): " + response.getPaymenet());
                                      if (payment_id == 2) {
                                            payByzhifubao(response.getPaymenet());
                                      } else if (payment_id == 4) {
                                            String paymentInfo = URLDecoder.decode(response.getPaymenet(), "UTF-8");
                                            PaymentDetailInfo paymentDetailInfo = gson.fromJson(paymentInfo, PaymentDetailInfo.class);
                                            Logger.d("paymentDetailInfo: " + paymentDetailInfo);
                                            // The WeChat payment starts only when state equals
                                            // "1"; otherwise the message from the server is
                                            // toasted.
                                            if ("1".equals(paymentDetailInfo.getState())) {
                                                  AppUtil.weixinPay(paymentDetailInfo);
                                            } else {
                                                  toast(paymentDetailInfo.getMsg());
                                            }
                                      }
                                } catch (Exception e) {
                                      // Decode, parse or payment-start failures are only printed,
                                      // so the user gets no message in that case.
                                      e.printStackTrace();
                                }

                          }

                          @Override
                          public void onError(Response<PaymentInfo> response) {
                                super.onError(response);
                                dismissLoading();
                                // Network failures show the shared error toast; the indicator is
                                // dismissed first so it does not stay on screen.
                                toastNetErr();
                          }
                    });
      }

      /**
       * 支付宝支付
       *
       */
      public void payByzhifubao(final String orderInfo) {
            // payV2 waits until the payment finishes and returns its outcome as a map, so the
            // whole flow runs inside this runnable on its own thread, not the main thread.
            Runnable payRunnable = new Runnable() {
                  @Override
                  public void run() {
                        PayTask alipay = new PayTask(PointActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // PayResult wraps the returned map so the status can be read by name.
                        PayResult payResult = new PayResult(result);

                        String resultStatus = payResult.getResultStatus();

                        // Only a status of exactly "9000" counts as paid and starts a user info
                        // refresh; any other value, null included, shows the failure toast. Both
                        // branches run on the worker thread.
                        Logger.d("result: " + result);
                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                              // 支付成功后，更新用户信息
                              getUserInfo();
                        } else {
                              // 判断resultStatus 为非“9000”则代表可能支付失败
                              toast("支付失败");
                        }
                  }
            };

            // 在子线程中调起支付
            Thread payThread = new Thread(payRunnable);
            // The thread is not kept, so the activity cannot stop or wait for it.
            payThread.start();

      }

      /**
       * 更新用户信息
       */
      public void getUserInfo() {
            // Both shown callers reach this only after a payment: Alipay status 9000 and the
            // PAY_FOR_WX event. On status 1 the cached user info is replaced and GET_USER_INFO is
            // posted, which onEvent below turns into a redraw.
            OkGo.<UserInfoResponse>post("https://www.shop.example/api/app.ashx?action=getuserinfo")
                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                    .execute(new JsonCallback<UserInfoResponse>() {
                          @Override
                          public void onSuccess(UserInfoResponse response) {
                                if (response.getStatus() == 1) {
                                      DataManager.getInstance().setUserInfo(response.getInfo());
                                      EventBusUtil.post(MessageConstant.GET_USER_INFO);
                                }
                                // The success toast is shown whatever the status, and also on
                                // error below, because the payment itself has already gone
                                // through; only the view refresh depends on status 1.
                                toast("支付成功");
                                dismissLoading();
                          }

                          @Override
                          public void onError(Response<UserInfoResponse> response) {
                                super.onError(response);
                                toast("支付成功");
                                dismissLoading();
                          }
                    });
      }

      public void notifyInfo() {
            // With no stored token or no cached user info, the views keep whatever they showed
            // before.
            if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN)) || DataManager.getInstance().getUserInfo() == null) {
                  return;
            }
            // 设置昵称
            if (!TextUtils.isEmpty(DataManager.getInstance().getUserInfo().getNick_name())) {
                  mTvNickname.setText(DataManager.getInstance().getUserInfo().getNick_name());
            } else {
                  mTvNickname.setText(DataManager.getInstance().getUserInfo().getUser_name());
            }
            if (!TextUtils.isEmpty(DataManager.getInstance().getUserInfo().getAvatar())) {
                  // An avatar value containing "http" is loaded as given; any other value is
                  // treated as a path and prefixed with the site root. Both are cropped to a
                  // circle. An empty avatar leaves the image view unchanged.
                  if (DataManager.getInstance().getUserInfo().getAvatar().contains("http")) {
                        Glide.with(this).load(DataManager.getInstance().getUserInfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvAvatar);
                  } else {
                        Glide.with(this).load("http://www.shop.example" + DataManager.getInstance().getUserInfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvAvatar);
                  }
            }
            // Group id 1 is shown as an ordinary member; any other value is shown as VIP.
            mTvLevel.setText(DataManager.getInstance().getUserInfo().getGroup_id() == 1 ? "普通会员" : "VIP");
            try {
                  // For VIPs only the part of the due time before the first space is shown, so "A
                  // B" becomes "A". A null due time throws and is caught, leaving the previous
                  // text.
                  mTvLevelDetail.setText(DataManager.getInstance().getUserInfo().getGroup_id() == 1 ? "升级VIP获取更多优惠" : "有效期至 " + DataManager.getInstance().getUserInfo().getVip_duetime().split(" ")[0]);
            } catch (Exception e) {
                  e.printStackTrace();
            }
            mTvPoint.setText(DataManager.getInstance().getUserInfo().getPoint() + "");
            // Exp is divided by 100 and shown with two decimals before the unit suffix; for
            // example, 1234 becomes "12.34".
            mTvExp.setText(String.format("%.2f", DataManager.getInstance().getUserInfo().getExp() / 100.0f) + "元");
            // The upgrade button shows only for group 1, which is the only group that can start
            // upgradeVip from this screen.
            mTvUpdate.setVisibility(DataManager.getInstance().getUserInfo().getGroup_id() == 1 ? View.VISIBLE : View.GONE);
      }

      @Override
      int getLayoutResId() {
            return R.layout.activity_point;
      }

      @Override
      public void initView() {
            // The views are filled from the cached user info when the screen starts; later changes
            // arrive through onEvent.
            notifyInfo();
      }

      @Override
      public void onEvent(MessageEvent event) {
            // The base class handles the event first. GET_USER_INFO redraws from the refreshed
            // cache, and PAY_FOR_WX triggers the same refresh as a successful Alipay payment.
            super.onEvent(event);
            switch (event.getId()) {
                  case MessageConstant.GET_USER_INFO:
                        notifyInfo();
                        break;
                  case MessageConstant.PAY_FOR_WX:
                        getUserInfo();
                        break;
            }
      }
}
