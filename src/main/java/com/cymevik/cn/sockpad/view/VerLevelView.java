/*
 * A square view that draws a fixed ring, an inner target circle and a filled bubble whose offset
 * from the centre follows the tilt angles stored by setAngle. setAngle stores both angles and
 * requests a redraw. onDraw then sizes everything from the padded bounds, maps each angle linearly
 * so MAX_ANGLE reaches the ring, and colours the bubble by isLevel. Angles are kept as given; only
 * the drawn position is limited.
 */
package com.cymevik.cn.sockpad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cymevik.cn.sockpad.R;

/**
 * A spirit level: a ring with a bubble that moves off the centre by the phone's tilt. The bubble
 * turns green when the phone is level (both angles within LEVEL_TOLERANCE degrees).
 */
public class VerLevelView extends View {

    /** tilt (degrees) at which the bubble touches the ring */
    private static final float MAX_ANGLE = 45f;
    /** both angles within this many degrees count as level */
    public static final float LEVEL_TOLERANCE = 5f;

    /**
     * Paints are built once and reused on every onDraw, so drawing allocates nothing.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Resolved once from resources; onDraw picks one of the two on each frame through isLevel.
     */
    private final int okColor;
    private final int offColor;

    /**
     * Degrees as last given to setAngle, zero until then. Any value is accepted; onDraw clamps
     * only the drawn offset.
     */
    private float angleX;
    private float angleY;

    public VerLevelView(Context context) {
        this(context, null);
    }

    public VerLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One 2dp stroke is shared by the ring and the target circle. onDraw subtracts it from the
        // radius so the ring's outer edge stays inside the view.
        float stroke = dp(2);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.view_level_ring));
        targetPaint.setStyle(Paint.Style.STROKE);
        targetPaint.setStrokeWidth(stroke);
        targetPaint.setColor(ContextCompat.getColor(context, R.color.view_level_target));
        bubblePaint.setStyle(Paint.Style.FILL);
        okColor = ContextCompat.getColor(context, R.color.view_level_ok);
        offColor = ContextCompat.getColor(context, R.color.view_level_off);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the tilt: xDegrees moves the bubble sideways (positive = right), yDegrees up and down
     * (positive = down).
     */
    public void setAngle(float xDegrees, float yDegrees) {
        angleX = xDegrees;
        angleY = yDegrees;
        invalidate();
    }

    public float getAngleX() {
        return angleX;
    }

    public float getAngleY() {
        return angleY;
    }

    /**
     * Bounds are inclusive and use the raw angles: 5 and -5 count as level, 5.1 does not.
     */
    public boolean isLevel() {
        return Math.abs(angleX) <= LEVEL_TOLERANCE && Math.abs(angleY) <= LEVEL_TOLERANCE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80dp each way. resolveSize gives an EXACTLY spec's size as is, caps 80dp by an
        // AT_MOST limit, and uses 80dp when unspecified.
        int size = (int) dp(80);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 160 px square with no padding and a 4 px stroke gives a radius of 80 - 4 =
        // 76.
        float radius = Math.min(width, height) / 2f - ringPaint.getStrokeWidth();
        // Padding larger than the view, or a zero size before layout, leaves nothing to draw.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float bubbleRadius = radius / 5f;
        // This is how far the bubble centre may move while the whole bubble stays inside the ring.
        // With radius 76, the bubble is 15.2 and travel is 60.8.
        float travel = radius - bubbleRadius;

        canvas.drawCircle(cx, cy, radius, ringPaint);
        // the circle the whole bubble stays inside while level
        canvas.drawCircle(cx, cy, bubbleRadius + travel * LEVEL_TOLERANCE / MAX_ANGLE, targetPaint);

        // Each axis is scaled and clamped to ±1 on its own. angleX 9 gives 0.2 × 60.8 = 12.16 px,
        // and angleX 90 is clamped to the full 60.8.
        float dx = clamp(angleX / MAX_ANGLE) * travel;
        float dy = clamp(angleY / MAX_ANGLE) * travel;
        // Both axes at full travel would put the bubble at the corner, √2 × travel out. In that
        // case the vector is scaled back to length travel, keeping its direction: 60.8 on each
        // axis becomes about 43 on each.
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > travel) {
            dx = dx * travel / distance;
            dy = dy * travel / distance;
        }
        bubblePaint.setColor(isLevel() ? okColor : offColor);
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
