/*
 * Shows the order screen: initView titles the title bar and makes its left button finish the host
 * activity, using titleBar after the binding has set it.
 */
package com.cymevik.cn.sockpad.fragment;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    public void initView() {
        titleBar.setTitle(R.string.order);
        // The cast assumes mContext is an Activity; any other context throws ClassCastException on
        // click.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_order;
    }
}
