// Stand-in for BadgeView (q.rorbin.badgeview.Badge): the badge interface QBadgeView implements.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    int getBadgeGravity();
}
