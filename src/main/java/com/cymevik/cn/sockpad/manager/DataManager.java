/*
 * Holds app-wide data in one lazily created instance: the current user, the material list and the
 * first page of coupons. init and getUserInfoByNet send token-authenticated POSTs through OkGo.
 * When the status is 1, they replace the stored data and post event bus messages for user info and
 * coupons, so screens know to read the getters again. The requests run independently, so their
 * results arrive in no fixed order. The lists stay the same objects for the instance's life.
 */
package com.cymevik.cn.sockpad.manager;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.Coupon;
import com.cymevik.cn.sockpad.entity.CouponListLinfo;
import com.cymevik.cn.sockpad.entity.MaterialInfo;
import com.cymevik.cn.sockpad.entity.MaterialListInfo;
import com.cymevik.cn.sockpad.entity.UserInfo;
import com.cymevik.cn.sockpad.entity.UserInfoResponse;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 全局数据管理
 */
public class DataManager {

    private UserInfo userInfo;
    private List<MaterialInfo> materialListInfoList = new ArrayList<>();
    private List<Coupon> couponList = new ArrayList<>();
    /**
     * The JVM initializes the holder class only on the first getInstance call, and that creates
     * the single instance exactly once.
     */
    private static class SingleTonBuilder {
        private static DataManager singleTon= new DataManager();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static DataManager getInstance() {
        return SingleTonBuilder.singleTon;
    }

    public void getUserInfoByNet(){
        OkGo.<UserInfoResponse>post("https://www.host.example/api/app.ashx?action=getuserinfo")
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .execute(new JsonCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                // Any status other than 1 leaves the previous user info in place and posts
                // nothing.
                if (userInfoResponse.getStatus() == 1){
                    DataManager.getInstance().setUserInfo(userInfoResponse.getInfo());
                    EventBusUtil.post(MessageConstant.GET_USER_INFO);
                }
            }

            @Override
            public void onError(Response<UserInfoResponse> response) {
                super.onError(response);
            }
        });
    }

    public void init(){
        // With no stored token nothing is requested, so the lists stay as they were; on first run
        // they are empty.
        if (!TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))){
            getMyCouponList();
            OkGo.<MaterialListInfo>post("https://www.host.example/api/app.ashx?action=materiallist")
                    .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                    .execute(new JsonCallback<MaterialListInfo>() {
                @Override
                public void onSuccess(MaterialListInfo materialListInfo) {
                    // The material list is refreshed without posting an event, so readers see the
                    // new contents only on their next getter call.
                    if (materialListInfo.getStatus() == 1){
                        materialListInfoList.clear();
                        materialListInfoList.addAll(materialListInfo.getList());
                    }
                }
            });

            // The response to this call is not read.
            OkGo.<UserInfoResponse>post("https://www.host.example/api/app.ashx?action=appactivate").params("access_token",SpUtil.getStr(SpConstant.TOKEN))
                    .execute(new JsonCallback<UserInfoResponse>() {
                @Override
                public void onSuccess(UserInfoResponse userInfoResponse) {

                }

                @Override
                public void onError(Response<UserInfoResponse> response) {
                    super.onError(response);
                }
            });
        }
    }

    public void getMyCouponList(){
        // Only page 1 is requested, with state 1 and a page size of 50; later pages are never
        // fetched here.
        OkGo.<CouponListLinfo>post("https://www.host.example/api/app.ashx?action=myconpon_list").params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .params("state",1)
                .params("page_index",1)
                .params("page_size",50)
                .execute(new JsonCallback<CouponListLinfo>() {
            @Override
            public void onSuccess(CouponListLinfo couponListLinfo) {
                if (couponListLinfo.getStatus()==1){
                    couponList.clear();
                    couponList.addAll(couponListLinfo.getList());
                    EventBusUtil.post(MessageConstant.GET_MY_COUPON_LIST);
                }
            }
        });
    }

    /**
     * Returns the live list, which later refreshes clear and refill in place.
     */
    public List<MaterialInfo> getMaterialListInfoList() {
        return materialListInfoList;
    }

    public void setMaterialListInfoList(List<MaterialInfo> materialListInfoList) {
        // The argument must not be the list returned by the getter: clear would empty that list
        // before addAll copies from it.
        this.materialListInfoList.clear();
        this.materialListInfoList.addAll(materialListInfoList);
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList.clear();
        this.couponList.addAll(couponList);
    }
}
