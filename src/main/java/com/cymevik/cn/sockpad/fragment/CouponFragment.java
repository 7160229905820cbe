/*
 * Shows the coupons in a RecyclerView, loading them pageSize at a time from the coupon list
 * endpoint with pull-to-refresh and load-more, and claims coupons through the claim endpoint.
 * getConponList fills mCouponList according to the page field, which refresh resets to 1 and the
 * load-more listener advances. A coupon whose isshare value is 0 is claimed at once. Any other
 * coupon opens a bottom share dialog, and the coupon chosen there is kept in shareCoupon so that
 * onResume claims it when the fragment comes back. lqConpon clears shareCoupon whether the request
 * succeeds or fails, and reloads from page 1 when the claim succeeds.
 */
package com.cymevik.cn.sockpad.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.adapter.CouponAdapter;
import com.cymevik.cn.sockpad.application.BaseApplication;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.Coupon;
import com.cymevik.cn.sockpad.entity.CouponListLinfo;
import com.cymevik.cn.sockpad.entity.MessageEvent;
import com.cymevik.cn.sockpad.entity.ResponseData;
import com.cymevik.cn.sockpad.liscener.BaseUiListener;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coupons on offer page by page with pull-to-refresh and load-more, and claims a coupon
 * either directly or after it has been shared.
 */
public class CouponFragment extends BaseFragment {

    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Made visible only when a successful load leaves the list with no rows.
     */
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Backing list shared with mAdapter. A successful first-page load clears it and later pages
     * append to it, so its size is what the load-more check compares against.
     */
    private List<Coupon> mCouponList;

    private CouponAdapter mAdapter;

    /**
     * Coupon waiting to be claimed. It is set just before lqConpon runs or before the app leaves
     * for a share, lqConpon reads its id, and it is reset to null when the claim request finishes
     * or a share fails. A non-null value in onResume triggers a claim.
     */
    private Coupon shareCoupon;

    /**
     * One-based index sent as page_index together with pageSize as page_size.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Built on the first share click and reused for every later one.
     */
    private DialogPlus dialog;
    // the dialog is reused, so its buttons share the coupon it was last opened for
    private int sharePosition;

    /**
     * Views inside the share dialog. They are looked up once, when the dialog is built, and
     * refilled for each coupon it is opened for.
     */
    private LinearLayout mLlContent;
    private TextView mTvSubProce;
    private TextView mTvName;
    private TextView mTvTime;


    @Override
    int getLayoutRes() {
        return R.layout.fragment_coupon;
    }



    @Override
    public void initView() {
        mCouponList = new ArrayList<>();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                mAdapter.loadMoreEnd(true);
            }
        });
        mAdapter = new CouponAdapter(mCouponList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_share) {
                    // Claiming needs a stored token; without one the login screen opens and the
                    // click does nothing else.
                    if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // An isshare value of 0 claims the coupon straight away; any other value goes
                    // through the share dialog first.
                    if (mCouponList.get(position).getIsshare() == 0) {
                        shareCoupon = mCouponList.get(position);
                        lqConpon();
                    } else {
                        sharePosition = position;
                        if (dialog == null) {
                            dialog = DialogPlus.newDialog(mContext)
                                    .setContentHolder(new ViewHolder(R.layout.dlg_share))
                                    .setGravity(Gravity.BOTTOM)
                                    .setCancelable(true)
                                    .create();
                            // The child views and click listeners are wired only here, on first
                            // creation, which is why the listeners read sharePosition rather than
                            // capturing position.
                            View holderView = dialog.getHolderView();
                            mLlContent = holderView.findViewById(R.id.ll_content);
                            mTvSubProce = holderView.findViewById(R.id.tv_sub_price);
                            mTvName = holderView.findViewById(R.id.tv_name);
                            mTvTime = holderView.findViewById(R.id.tv_time);
                            holderView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            holderView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Storing the coupon before the app leaves for the share
                                    // screen is what lets onResume claim it afterwards.
                                    shareCoupon = mCouponList.get(sharePosition);
                                    final Bundle params = new Bundle();
                                    params.putInt("req_type", 1);
                                    params.putString("title", "优惠券：" + shareCoupon.getSub_price() + "元！云鞋库" + shareCoupon.getName());
                                    params.putString("summary", "云鞋库，您的专属云端鞋库！为您推荐，定制！还有福利商品等着您！");
                                    params.putString("targetUrl", "http://www.shop.example");
                                    params.putString("appName","云鞋库");
                                    BaseApplication.getInstance().mTencent.shareToQQ((Activity) mContext, params, new BaseUiListener());
                                    dialog.dismiss();
                                }
                            });
                            holderView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The boolean argument picks the target, false here and true
                                    // for the moments button below. Both send the same title and
                                    // summary as the first share button.
                                    shareCoupon = mCouponList.get(sharePosition);
                                    AppUtil.sendTxtToWx(false, "优惠券：" + shareCoupon.getSub_price() + "元！云鞋库" + shareCoupon.getName(), "云鞋库，您的专属云端鞋库！为您推荐，定制！还有福利商品等着您！");
                                    dialog.dismiss();
                                }
                            });
                            holderView.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareCoupon = mCouponList.get(sharePosition);
                                    AppUtil.sendTxtToWx(true, "优惠券：" + shareCoupon.getSub_price() + "元！云鞋库" + shareCoupon.getName(), "云鞋库，您的专属云端鞋库！为您推荐，定制！还有福利商品等着您！");
                                    dialog.dismiss();
                                }
                            });

                        }
                        // The image loads asynchronously, so the background keeps the previous
                        // coupon's image until onResourceReady replaces it.
                        Glide.with(mContext)
                                .load(mCouponList.get(position).getImg_url())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                        mLlContent.setBackground(drawable);
                                    }
                                });
                        // Concatenating with an empty string turns the sub price into text for
                        // setText.
                        mTvSubProce.setText("" + mCouponList.get(position).getSub_price());
                        mTvName.setText(mCouponList.get(position).getName());
                        // The validity period is shown as the begin time and end time joined by a
                        // hyphen.
                        mTvTime.setText(mCouponList.get(position).getBegin_time() + "-" + mCouponList.get(position).getEnd_time());
                        dialog.show();
                    }
                }
            }
        });
        mRvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCoupon.setAdapter(mAdapter);
        // Keeps load-more from firing while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRvCoupon);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.d("onLoadMoreRequested");
                // A list holding exactly page times pageSize items means the last page came back
                // full, so the next page is requested. With pageSize 10 on page 2, 20 items asks
                // for page 3, while 17 items ends loading.
                if (mCouponList.size() == page * pageSize) {
                    page++;
                    getConponList();
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }, mRvCoupon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A share leaves the fragment and resumes it on return with shareCoupon still set, and
        // that triggers the claim here.
        if (shareCoupon != null) {
            lqConpon();
        }
    }

    @Override
    public void getData() {
        // Loads only when a token is stored; otherwise the list stays as it is until a LOGIN event
        // calls refresh.
        if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
            refresh();
        }
    }

    public void refresh() {
        // Resetting to page 1 makes the next successful load replace the list instead of appending
        // to it.
        page = 1;
        getConponList();
    }

    // 获取优惠券列表
    public void getConponList() {
        OkGo.<CouponListLinfo>post("https://www.shop.example/api/app.ashx?action=conpon_list")
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .params("page_index", page)
                .params("page_size", pageSize)
                .execute(new JsonCallback<CouponListLinfo>() {
                    @Override
                    public void onSuccess(CouponListLinfo linfo) {
                        // The spinner is stopped on both the success path and the error path.
                        mSrl.setRefreshing(false);
                        if (linfo.getStatus() == 1){
                            if (page == 1){
                                // Clearing happens only after a successful response, so a failed
                                // reload keeps the old rows.
                                mCouponList.clear();
                            }
                            // A page shorter than pageSize is the last one; for example, 7 items
                            // out of 10 ends load-more.
                            if (linfo.getList().size() < pageSize){
                                mAdapter.loadMoreEnd(true);
                            }else {
                                mAdapter.loadMoreComplete();
                            }
                            if (linfo.getList().size() > 0){
                                mCouponList.addAll(linfo.getList());
                            }
                            mAdapter.notifyDataSetChanged();
                            if (mCouponList.size()==0){
                                mTvEmpty.setVisibility(View.VISIBLE);
                            }else {
                                mTvEmpty.setVisibility(View.GONE);
                            }
                        }else {
                            // A status other than 1 marks the load-more as failed, the same as a
                            // network error.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<CouponListLinfo> response) {
                        super.onError(response);
                        mSrl.setRefreshing(false);
                        mAdapter.loadMoreFail();
                    }

                });
    }

    /**
     * Claims shareCoupon by its id, so shareCoupon must be non-null when this runs. On status 1
     * the list is reloaded from page 1. The server's message is toasted whatever the status.
     */
    public void lqConpon() {
        OkGo.<ResponseData<String>>post("https://www.shop.example/api/app.ashx?action=lqcoupon")
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .params("id", shareCoupon.getId())
                .execute(new JsonCallback<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        if (data.getStatus() == 1){
                            refresh();
                        }
                        toast(data.getMsg());
                        // The dialog may still be open when the claim finishes, so it is closed
                        // here.
                        if (dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // Clearing it keeps onResume from claiming the same coupon again.
                        shareCoupon = null;
                    }

                    @Override
                    public void onError(Response<ResponseData<String>> response) {
                        super.onError(response);
                        toastNetErr();
                        shareCoupon = null;
                    }

                });
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getId()) {
            case MessageConstant.LOGIN:
                // After login the token is present, so the list is reloaded from page 1.
                refresh();
                break;
            case MessageConstant.SHARE_SUCCESS:
                // Nothing is needed here, because shareCoupon stays set and onResume makes the
                // claim.
                break;
            case MessageConstant.SHARE_FAIL:
                // Dropping the pending coupon means onResume will not claim it.
                shareCoupon = null;
                break;
        }
    }
}
