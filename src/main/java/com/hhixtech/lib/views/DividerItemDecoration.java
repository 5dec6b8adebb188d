/*
 * getItemOffsets reserves lineHeight pixels below every item except the adapter's last one. onDraw
 * paints a rectangle into that gap for each visible child, inset by the list's padding and the
 * left and right insets.
 */
package com.hhixtech.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hhixtech.lib.utils.DensityUtils;

/**
 * RecyclerView 的分割线：每两行之间一条线（最后一行下面没有），左右各缩进 leftDp / rightDp，
 * 颜色 colorRes，高 lineHeightPx 像素（0 表示 1 像素）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftPx;
    private final int rightPx;
    private final int lineHeight;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int leftDp, int rightDp, int colorRes, int lineHeightPx) {
        leftPx = DensityUtils.dp2px(context, leftDp);
        rightPx = DensityUtils.dp2px(context, rightDp);
        // 0 falls back to 1 px; any other value is used as given.
        lineHeight = lineHeightPx == 0 ? 1 : lineHeightPx;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets no bottom space, so the list ends without a trailing gap.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : lineHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPx;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPx;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line with its item while the item animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A child that is being removed reports position -1, which counts as last only when the
        // adapter is empty (0 - 1).
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
