/*
 * Shows a page whose only action posts a web address over EventBus, and reports its natural
 * content height so that a parent pager can size the page.
 */
package com.cymevik.cn.sockpad.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.util.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

public class MadeFragment extends BaseFragment{
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @Override
    public void initView() {
        measureHeight();
    }

    /**
     * Both specs are UNSPECIFIED, so the content takes its full natural height whatever the
     * parent's bounds. The result is posted with position 2, the index this page holds in
     * MeasureFragment's pager.
     */
    public void measureHeight() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLlContent.measure(widthSpec, heightSpec);

        Map<String, Integer> map = new HashMap<>();
        map.put("position", 2);
        map.put("height", mLlContent.getMeasuredHeight());
        EventBusUtil.post(MessageConstant.VIEWPAGER_HEIGHT, map);
    }

    @OnClick({R.id.ll_made})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_made:
                // Posts the address so another component can load it.
                EventBusUtil.post(MessageConstant.CHANGE_WEB_URL, "http://www.site.example/mobile/index/52.html");
                break;
        }
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_made;
    }
}
