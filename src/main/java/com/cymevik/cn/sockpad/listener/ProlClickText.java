/*
 * Makes a span of text a link that opens WebActivity, passing the url under the extra key "url".
 * The link is drawn in the app's blue without an underline. The activity supplies both the context
 * for the intent and the color resource.
 */
package com.cymevik.cn.sockpad.listener;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.WebActivity;

/**
 * 协议文字点击事件
 */

public class  ProlClickText extends ClickableSpan {
    private Activity activity;
    private String url;

    public ProlClickText(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base style runs first, so the color and underline set after it override its
        // defaults.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.blue));
        ds.setUnderlineText(false);
    }
}
