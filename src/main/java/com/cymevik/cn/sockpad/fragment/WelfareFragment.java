/*
 * Shows a welfare page whose content block measures its own natural height and announces it on the
 * event bus. Taps on ll_foot_colored_egg lead either to login or to FootColoredEggActivity,
 * depending on whether a token is stored. The binding class delivers both taps to onClick with the
 * tapped view.
 */
package com.cymevik.cn.sockpad.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.activity.FootColoredEggActivity;
import com.cymevik.cn.sockpad.activity.LoginActivity;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class WelfareFragment extends BaseFragment {

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_weifare;
    }

    @OnClick({R.id.ll_welfare, R.id.ll_foot_colored_egg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_welfare:

                break;
            case R.id.ll_foot_colored_egg:
                // TextUtils.isEmpty is true for a null or empty token, so a user without a stored
                // token goes to LoginActivity instead.
                if (TextUtils.isEmpty(SpUtil.getStr(SpConstant.TOKEN))) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(FootColoredEggActivity.class);
                }
                break;
        }
    }

    @Override
    public void initView() {
        measureHeight();
    }

    public void measureHeight() {
        // UNSPECIFIED ignores the size of 0, so mLlContent reports its full content height
        // whatever the parent's size. mLlContent must already be bound when this runs.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mLlContent.measure(w, h);
        Map<String, Object> map = new HashMap<>();
        // Position 0 marks this height as belonging to page index 0 for VIEWPAGER_HEIGHT
        // subscribers.
        map.put("position", 0);
        map.put("height", mLlContent.getMeasuredHeight());
        EventBusUtil.post(MessageConstant.VIEWPAGER_HEIGHT, map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
