// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): a small red TextView laid over the target.
// A FrameLayout target gets the badge as its last child (layout gravity = badge gravity); any other
// target is put, in its place, into a new FrameLayout together with the badge.
// Number > 0: shown (above 99 as "99+"); 0: hidden; < 0: a dot without text.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * This badge is a TextView that the layout positions, unlike the library's QBadgeView, a View that
 * draws the badge itself on the canvas over its target.
 */
public class QBadgeView extends TextView implements Badge {
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setIncludeFontPadding(false);
        int pad = dp(4);
        setPadding(pad, dp(1), pad, dp(1));
        setMinWidth(dp(8));
        setMinHeight(dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFE84E40);
        bg.setCornerRadius(dp(10));
        setBackground(bg);
        setVisibility(GONE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (targetView == null) return this;
        FrameLayout host;
        if (targetView instanceof FrameLayout) {
            host = (FrameLayout) targetView;
        } else {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            if (parent == null) throw new IllegalStateException("badge target must have a parent");
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            host = new FrameLayout(getContext());
            parent.addView(host, index, lp);
            host.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Badge gravity works here through FrameLayout layout params, so the badge is measured and
        // placed like any child; in the library the badge computes its own drawing position
        // instead.
        host.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        if (badgeNum == 0) {
            setVisibility(GONE);
        } else {
            setText(badgeNum < 0 ? "" : badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
            setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
        return this;
    }

    @Override
    public int getBadgeGravity() {
        return badgeGravity;
    }
}
