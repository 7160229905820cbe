/*
 * Connects the tutorial screen's views to its activity and routes its two button clicks. The
 * constructor fills the title bar, banner, step layout, pager and four step labels, and attaches
 * debounced listeners to the database and start-measure buttons. Both listeners call the
 * activity's single onClick(View), which switches on the id. unbind() must run at most once; it
 * clears those fields and detaches both listeners.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.NoScrollViewPager;
import com.cymevik.cn.sockpad.view.TitleBar;

public class FootMeasureDetailActivity_ViewBinding implements Unbinder {
    private FootMeasureDetailActivity target;

    /**
     * Keeps the two clickable views, the database and start-measure buttons, only so unbind can
     * remove their listeners.
     */
    private View view2131231259;
    private View view2131231321;

    @UiThread
    public FootMeasureDetailActivity_ViewBinding(FootMeasureDetailActivity target) {
        // Searches the whole window decor view, so these ids may sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FootMeasureDetailActivity_ViewBinding(final FootMeasureDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException when its id is missing or the view's type
        // differs; the quoted text names the field in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'mBanner'", Banner.class);
        target.mLlStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'mLlStep'", LinearLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", NoScrollViewPager.class);
        target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'mTvStep1'", TextView.class);
        target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'mTvStep2'", TextView.class);
        target.mTvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'mTvStep3'", TextView.class);
        target.mTvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'mTvStep4'", TextView.class);
        // The two buttons are not stored in activity fields; each only gets a debounced listener
        // that drops a repeat click arriving before the shared flag resets.
        view = Utils.findRequiredView(source, R.id.tv_database, "method 'onClick'");
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_measure, "method 'onClick'");
        view2131231321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FootMeasureDetailActivity target = this.target;
        // A second call finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mBanner = null;
        target.mLlStep = null;
        target.mVp = null;
        target.mTvStep1 = null;
        target.mTvStep2 = null;
        target.mTvStep3 = null;
        target.mTvStep4 = null;

        // The anonymous listeners captured the activity, so removing them releases that reference
        // from the two views.
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
        view2131231321.setOnClickListener(null);
        view2131231321 = null;
    }
}
