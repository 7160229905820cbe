/*
 * Binds the views of ThreeDFootMeasureResultActivity into its fields and sends clicks on seven
 * views to its single onClick(View) method, then undoes both on unbind. The constructor looks up
 * each id under a root view. Where the activity has a field, it stores the typed view there, and
 * it keeps a private reference to every clickable view. unbind later uses those references to
 * detach the listeners. The constructor needs the activity's layout to be set, and unbind works
 * only once per instance.
 */
package com.cymevik.cn.sockpad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class ThreeDFootMeasureResultActivity_ViewBinding implements Unbinder {
  private ThreeDFootMeasureResultActivity target;

  /**
   * These private references to the seven clickable views exist only so unbind can remove their
   * listeners. tvReDoView holds the tv_male view and tvReFirstView holds tv_re_photo, so these
   * field names do not follow the ids.
   */
  private View tvTimeView;
  private View tvReDoView;
  private View tvFemaleView;
  private View tvReFirstView;
  private View tvLeftReFirstView;
  private View tvRightReFirstView;
  private View tvMeasureWelfareView;

  @UiThread
  public ThreeDFootMeasureResultActivity_ViewBinding(ThreeDFootMeasureResultActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDFootMeasureResultActivity_ViewBinding(final ThreeDFootMeasureResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    // Every listener forwards to the same target.onClick, which has to branch on the view id. The
    // debouncing listener drops repeat clicks that arrive before the current one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'mTvMale' and method 'onClick'");
    target.mTvMale = Utils.castView(view, R.id.tv_male, "field 'mTvMale'", TextView.class);
    tvReDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'mTvFemale' and method 'onClick'");
    target.mTvFemale = Utils.castView(view, R.id.tv_female, "field 'mTvFemale'", TextView.class);
    tvFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    // tv_re_photo and the next two photo ids and tv_measure_welfare have no field in the activity,
    // so only the view is kept, for its listener.
    view = Utils.findRequiredView(source, R.id.tv_re_photo, "method 'onClick'");
    tvReFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_re_photo, "method 'onClick'");
    tvLeftReFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_re_photo, "method 'onClick'");
    tvRightReFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_welfare, "method 'onClick'");
    tvMeasureWelfareView = view;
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
    // Clearing this.target before anything else makes a second unbind fail with
    // IllegalStateException instead of running on fields that are already null.
    ThreeDFootMeasureResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.titleBar = null;
    target.mTvTime = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvMale = null;
    target.mTvFemale = null;
    target.mTvRemark = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures target.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvReDoView.setOnClickListener(null);
    tvReDoView = null;
    tvFemaleView.setOnClickListener(null);
    tvFemaleView = null;
    tvReFirstView.setOnClickListener(null);
    tvReFirstView = null;
    tvLeftReFirstView.setOnClickListener(null);
    tvLeftReFirstView = null;
    tvRightReFirstView.setOnClickListener(null);
    tvRightReFirstView = null;
    tvMeasureWelfareView.setOnClickListener(null);
    tvMeasureWelfareView = null;
  }
}
