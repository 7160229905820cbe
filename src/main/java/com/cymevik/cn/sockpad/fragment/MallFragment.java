/*
 * Displays a titled page whose left title-bar button closes the host activity.
 */
package com.cymevik.cn.sockpad.fragment;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class MallFragment extends BaseFragment{
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    public void initView() {
        titleBar.setTitle(R.string.mall);
        // Casting mContext to Activity requires the fragment to be hosted by an activity.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finish();
            }
        });
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_mall;
    }
}
