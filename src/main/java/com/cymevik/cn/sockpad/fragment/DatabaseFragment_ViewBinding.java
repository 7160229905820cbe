/*
 * Binds the views of a DatabaseFragment's layout to its fields and routes taps on four views to
 * the fragment's onClick method. The constructor looks up each view by id under the given root and
 * casts it to the field's type. It also keeps the clickable views in private fields so that unbind
 * can later detach their listeners. unbind must be called at most once, after the constructor; it
 * clears every bound field on the fragment and every stored listener.
 */
package com.cymevik.cn.sockpad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.view.TitleBar;

public class DatabaseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the listeners and the cleanup reach the same fragment; null afterwards
   * marks the bindings as cleared.
   */
  private DatabaseFragment target;

  /**
   * Each of the four view fields holds a clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131230981;

  private View view2131230982;

  private View view2131230994;

  private View view2131231286;

  @UiThread
  public DatabaseFragment_ViewBinding(final DatabaseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the quoted description names the field in the message, so a layout change shows up at
    // bind time rather than as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // ll_add is both stored in a field and wired to onClick, so it is fetched once as a plain View
    // and then cast, letting one lookup serve both purposes.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onClick'");
    target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    view2131230981 = view;
    // The debouncing listener collapses taps that arrive in quick succession, so the fragment's
    // handler does not see a double tap as two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which must tell the source apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    target.mSvNoEmpty = Utils.findRequiredViewAsType(source, R.id.sv_no_empty, "field 'mSvNoEmpty'", ScrollView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTv3DTime = Utils.findRequiredViewAsType(source, R.id.tv_3d_time, "field 'mTv3DTime'", TextView.class);
    target.mLl3d = Utils.findRequiredViewAsType(source, R.id.ll_3d, "field 'mLl3d'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_3d, "field 'mLlAdd3d' and method 'onClick'");
    target.mLlAdd3d = Utils.castView(view, R.id.ll_add_3d, "field 'mLlAdd3d'", LinearLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    // ll_empty_add and tv_made get no field, only a listener, so the fragment never holds a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.ll_empty_add, "method 'onClick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_made, "method 'onClick'");
    view2131231286 = view;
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
    DatabaseFragment target = this.target;
    // A second unbind fails here, because the reference is cleared on the next line before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // lives on.
    target.titleBar = null;
    target.mLlAdd = null;
    target.mFlEmpty = null;
    target.mSvNoEmpty = null;
    target.mTvRemark = null;
    target.mTvTime = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTv3DTime = null;
    target.mLl3d = null;
    target.mLlAdd3d = null;
    target.mRvLabel = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, which
    // would otherwise stay reachable from the view tree.
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
