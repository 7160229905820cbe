/*
 * Builds a bottom-anchored choice dialog entirely in code. init creates a root column holding the
 * title, a scrolling item list and a cancel row. show fills the list from the names and listeners
 * that addSheetItem collected. setTitle, setCancelable and show each call init themselves if it
 * has not run yet, so the builder calls can come in any order. addSheetItem only records an item,
 * and the item appears when show runs. Calling init again replaces the dialog and all its views.
 */
package com.cymevik.cn.sockpad.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cymevik.cn.sockpad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice list that slides up from the bottom: an optional title, the sheet items and "取消".
 * Usage: new BottomSheetDialog(activity).init().setTitle(..).addSheetItem(..).show().
 */
public class BottomSheetDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemLayout;
    /**
     * Parallel lists: index i in itemNames and index i in itemListeners belong to the same item,
     * since addSheetItem adds to both together.
     */
    private final List<String> itemNames = new ArrayList<>();
    private final List<OnSheetItemClickListener> itemListeners = new ArrayList<>();

    public BottomSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog and its fixed parts (title and cancel item).
     */
    public BottomSheetDialog init() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root's gap color shows only through the 8dp margin above cancel and through the
        // dividers, because every row paints its own background.
        root.setBackgroundColor(color(R.color.view_sheet_gap));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(color(R.color.view_sheet_title));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setBackgroundColor(color(R.color.view_sheet_bg));
        titleView.setPadding(dp(16), dp(12), dp(16), dp(12));
        // Stays hidden until setTitle is given non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Lets the item list scroll when it is taller than the space it gets.
        ScrollView scrollView = new ScrollView(context);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemLayout, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancelView = newItemView("取消", color(R.color.view_sheet_cancel));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is read when the tap happens, so it refers to the dialog created below.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = dp(8);
        root.addView(cancelView, cancelParams);

        dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replacing the window's own background lets the sheet's colors fill the window edge
            // to edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is pinned to the bottom left with zero offsets and matches the parent's
            // width, so it lies along the bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public BottomSheetDialog setTitle(String title) {
        ensureInit();
        titleView.setText(title);
        // An empty or null title hides the title row, and show then leaves out the divider above
        // the first item.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Whether back and a touch outside close the sheet.
     */
    public BottomSheetDialog setCancelable(boolean cancelable) {
        ensureInit();
        dialog.setCancelable(cancelable);
        // One flag controls both, so back and a touch outside either both close the sheet or
        // neither does.
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Adds an item below the previous ones. Its listener gets the item's 1-based index; the sheet
     * closes first.
     */
    public BottomSheetDialog addSheetItem(String name, OnSheetItemClickListener listener) {
        // listener may be null, in which case tapping the item only closes the sheet. The lists
        // are never cleared, so items stay for later show calls.
        itemNames.add(name);
        itemListeners.add(listener);
        return this;
    }

    public void show() {
        ensureInit();
        // The rows are rebuilt from the lists each time, so calling show twice does not add
        // duplicate rows.
        itemLayout.removeAllViews();
        for (int i = 0; i < itemNames.size(); i++) {
            // which is 1-based: the first item gets 1.
            final int which = i + 1;
            final OnSheetItemClickListener listener = itemListeners.get(i);
            // A 1px divider goes between items, and above the first item only when the title is
            // visible. With a title and two items the order is: divider, item 1, divider, item 2.
            if (i > 0 || titleView.getVisibility() == View.VISIBLE) {
                View divider = new View(context);
                divider.setBackgroundColor(color(R.color.view_sheet_divider));
                itemLayout.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView itemView = newItemView(itemNames.get(i), color(R.color.view_sheet_item));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(which);
                    }
                }
            });
            itemLayout.addView(itemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        dialog.show();
    }

    private void ensureInit() {
        if (dialog == null) {
            init();
        }
    }

    private TextView newItemView(String text, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setBackgroundColor(color(R.color.view_sheet_bg));
        return view;
    }

    private int color(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    private int dp(int value) {
        // Converts dp to px using the display density and truncates the result. For example, 50dp
        // at density 2 gives 100px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * which is the tapped item's 1-based position in the order items were added.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
