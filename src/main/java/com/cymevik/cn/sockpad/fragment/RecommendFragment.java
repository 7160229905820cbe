/*
 * Shows a recommendation page with an image banner and two link rows, and talks to other
 * components only through EventBusUtil events. initView first reports the content height, then
 * sets how banner slides load and react to clicks; getData fetches the ad list over HTTP and fills
 * and starts the banner. Every click, on a slide or a row, posts CHANGE_WEB_URL with a shop page
 * address instead of navigating inside this fragment.
 */
package com.cymevik.cn.sockpad.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.CustomAd;
import com.cymevik.cn.sockpad.entity.CustomAdListLinfo;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

public class RecommendFragment extends BaseFragment {

    @BindView(R.id.view_banner)
    Banner mBanner;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;


    @Override
    public void initView() {
        // Measuring happens before the banner is configured, so the height event is posted as soon
        // as the view is built, not after ads arrive.
        measureHeight();
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner item is one CustomAd from the list passed to setImages in
                // getCustomAd, which is why this cast holds.
                CustomAd customAd = (CustomAd) path;
                Glide.with(context)
                        .load(customAd.getImg_url())
                        .into(imageView);
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is ignored, so every slide opens the same page.
                EventBusUtil.post(MessageConstant.CHANGE_WEB_URL, "http://www.shop.example/mobile/index/41.html");
            }
        });
    }

    @Override
    public void getData() {
        getCustomAd();
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    /**
     * view_banner and ll_choose share a case and open the same page as the slides; ll_recommend
     * opens a different one.
     */
    @OnClick({R.id.view_banner, R.id.ll_recommend, R.id.ll_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_banner:
            case R.id.ll_choose:
                EventBusUtil.post(MessageConstant.CHANGE_WEB_URL, "http://www.shop.example/mobile/index/41.html");
                break;
            case R.id.ll_recommend:
                EventBusUtil.post(MessageConstant.CHANGE_WEB_URL, "http://www.shop.example/mobile/index/42.html");
                break;
        }

    }

    public void getCustomAd() {
        OkGo.<CustomAdListLinfo>post("http://www.shop.example/api/app.ashx?action=customAd")
                .execute(new JsonCallback<CustomAdListLinfo>() {
                    @Override
                    public void onSuccess(CustomAdListLinfo response) {
                        // Any status other than 1 leaves the banner unfilled and not started, with
                        // nothing shown to the user.
                        if (response.getStatus() == 1) {
                            mBanner.setImages(response.getList());
                            mBanner.start();
                        }

                    }

                    @Override
                    public void onError(Response<CustomAdListLinfo> response) {
                        // Errors get only JsonCallback's default handling; the banner stays empty.
                        super.onError(response);
                    }
                });
    }


    public void measureHeight() {
        // UNSPECIFIED with size 0 lets mLlContent report its natural height, free of any parent
        // limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLlContent.measure(widthMeasureSpec, heightMeasureSpec);
        // Receivers of VIEWPAGER_HEIGHT read the keys position, fixed at 1 here, and height, the
        // measured pixel value.
        Map<String, Object> params = new HashMap<>();
        params.put("position", 1);
        params.put("height", mLlContent.getMeasuredHeight());
        EventBusUtil.post(MessageConstant.VIEWPAGER_HEIGHT, params);
    }


}
