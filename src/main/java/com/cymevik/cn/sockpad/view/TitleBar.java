/*
 * A RelativeLayout that builds its own three children in code: a back text anchored left, a
 * single-line title centred, and a horizontal LinearLayout of actions anchored right. Callers set
 * the title and the back click listener, and append actions through addAction, which wraps each
 * TextAction in a TextView that forwards clicks to performAction. mActionTextColor is shared by
 * setActionTextColor and addAction, so a colour set before or after adding actions reaches all of
 * them. The fixed ids let screens and tests reach the children through findViewById.
 */
package com.cymevik.cn.sockpad.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevik.cn.sockpad.R;

/**
 * The title bar at the top of each screen: a "返回" text on the left, the title in the centre and
 * text actions on the right. Its children are built in code (ids title_bar_left, title_bar_title,
 * title_bar_actions).
 */
public class TitleBar extends RelativeLayout {

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mActionLayout;
    /**
     * Colour given to each new action view in addAction. It starts as the bar's text colour and
     * changes only through setActionTextColor.
     */
    private int mActionTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textColor = ContextCompat.getColor(context, R.color.view_title_bar_text);
        mActionTextColor = textColor;
        // The super constructor has already applied any background from XML attributes, so the
        // default colour is filled in only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.view_title_bar_bg));
        }

        mLeftText = new TextView(context);
        // These ids are how outside code finds the parts, for example
        // findViewById(R.id.title_bar_title) for the title text and getChildAt(0) of
        // R.id.title_bar_actions for the first action.
        mLeftText.setId(R.id.title_bar_left);
        mLeftText.setText("返回");
        mLeftText.setTextColor(textColor);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(dp(12), 0, dp(12), 0);
        // MATCH_PARENT height makes the full bar height, plus 12dp padding on each side, the touch
        // area of the back text.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setId(R.id.title_bar_title);
        mTitleText.setTextColor(textColor);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        // The title is centred with no regard to its siblings, so its width is capped and a longer
        // text is cut with an ellipsis at the end, on one line.
        mTitleText.setMaxWidth(dp(220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mActionLayout = new LinearLayout(context);
        mActionLayout.setId(R.id.title_bar_actions);
        mActionLayout.setOrientation(LinearLayout.HORIZONTAL);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        actionParams.addRule(CENTER_VERTICAL);
        addView(mActionLayout, actionParams);
    }

    /**
     * Converts dp to pixels with the screen density, truncating toward zero. For example, at
     * density 1.5, dp(12) is 18 px and dp(220) is 330 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    /**
     * Returns the text shown now, whether it was set from a resource id or a String.
     */
    public String getTitle() {
        return mTitleText.getText().toString();
    }

    /**
     * The back text has no listener until one is set here. A later call replaces the earlier
     * listener.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    /**
     * Colour of the action texts, for the actions there are and those added later.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Only addAction adds children to mActionLayout, and each of those is a TextView, so every
        // existing action is recoloured.
        for (int i = 0; i < mActionLayout.getChildCount(); i++) {
            View child = mActionLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * Adds a text action at the right end; returns its view.
     */
    public View addAction(final TextAction action) {
        // Each call appends a new view, so actions appear left to right in the order they were
        // added. Adding the same TextAction twice gives two independent views.
        TextView view = new TextView(getContext());
        view.setText(action.getText());
        view.setTextColor(mActionTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        // The click passes the clicked TextView to performAction, so one TextAction can tell which
        // of its views was tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mActionLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The returned view lets the caller hide, enable or restyle this one action later.
        return view;
    }

    /**
     * A text shown on the right of the bar that runs performAction when clicked.
     */
    public static abstract class TextAction {

        /**
         * Read once in addAction; the text is fixed for the life of the action.
         */
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public abstract void performAction(View view);
    }
}
