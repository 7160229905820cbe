/*
 * Shows a shop page in a WebView. newInstance stores the URL in the fragment's arguments, and
 * initView enables JavaScript and loads that URL once the view is bound. After that the page is
 * driven from outside: EventBus events load a new URL or reload the page, and goback lets the host
 * use the page's history for back presses.
 */
package com.cymevik.cn.sockpad.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.entity.MessageEvent;

/**
 * 商城（网页）
 */
public class ShopFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The URL travels in the arguments bundle under the key "url", which initView reads back.
     */
    public static ShopFragment newInstance(String url) {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initView() {
        // WebView has JavaScript turned off by default.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // links open inside this WebView, not in a browser
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Events can arrive before the view is bound or after it is cleared; mWebView is null then
        // and the event is dropped.
        if (mWebView == null) {
            return;
        }
        switch (event.getId()) {
            case MessageConstant.CHANGE_WEB_URL:
                // The event's data must be a String URL; data of any other type throws a
                // ClassCastException here.
                mWebView.loadUrl((String) event.getData());
                break;
            case MessageConstant.RELOAD_WEB:
                mWebView.reload();
                break;
        }
    }

    /**
     * @return true when the page went back in its history, false when the activity should handle back
     */
    public boolean goback() {
        // The null check covers goback being called after the view is gone.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
