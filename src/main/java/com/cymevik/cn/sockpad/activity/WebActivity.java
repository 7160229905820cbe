/*
 * Loads the page from the "url" extra into a WebView with JavaScript on. The title bar shows the
 * "title" extra, and when "showTitle" is "1" it is replaced by each page title the WebView
 * reports.
 */
package com.cymevik.cn.sockpad.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

/**
 * 网页
 * extras: "url"; "title" for the title bar, or "showTitle" = "1" to show the page's own title.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra shows an empty title rather than passing null to the title bar.
        titleBar.setTitle(title == null ? "" : title);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        // links open inside this WebView, not in a browser
        mWebView.setWebViewClient(new WebViewClient());
        // "1".equals(...) is false for a missing extra, so then no chrome client is set and the
        // title bar keeps the extra's title.
        if ("1".equals(getIntent().getStringExtra("showTitle"))) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Runs for every page the view loads, including links followed inside it, so
                    // the title tracks the current page.
                    titleBar.setTitle(title == null ? "" : title);
                }
            });
        }
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
