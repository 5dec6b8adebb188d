/*
 * Draws a pill-shaped switch itself in onDraw from the checked state; clicks toggle it through
 * CompoundButton, and setChecked redraws after each change.
 */
package com.hhixtech.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关：点一下在开和关之间切换；画成圆角底条和一个白色圆钮（开时绿底、钮在右）
 */
public class SwitchButton extends CompoundButton {
    private static final int ON_COLOR = Color.parseColor("#4CD964");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Without invalidate, the old color and thumb side would stay until something else redraws
        // the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        track.set(0, 0, getWidth(), height);
        paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The thumb is inset 2dp from the track edge: a height of 40px at density 2.0 gives radius
        // 20 and thumb radius 16.
        float thumbRadius = radius - 2 * getResources().getDisplayMetrics().density;
        // When on, the thumb center sits one radius from the right end (x=80 for width 100); when
        // off, it sits one radius from the left.
        float cx = isChecked() ? getWidth() - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }
}
