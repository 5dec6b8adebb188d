/*
 * Shows a list of strings as bordered tags that wrap into rows. setTags replaces the children.
 * onMeasure measures every tag with no height limit and asks placeTags for the total height, and
 * onLayout runs placeTags again with the same row rules to position the tags, so measuring and
 * layout agree.
 */
package com.hhixtech.lib.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hhixtech.lib.utils.DensityUtils;

import java.util.List;

/**
 * 标签流式布局：setTags 每个字符串一个标签，一行排不下就换到下一行
 */
public class FlowTagLayout extends ViewGroup {
    private final int spacing;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same 8 dp gap is used between tags in a row and between rows.
        spacing = DensityUtils.dp2px(context, 8);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        int paddingX = DensityUtils.dp2px(getContext(), 8);
        int paddingY = DensityUtils.dp2px(getContext(), 3);
        int cornerRadius = DensityUtils.dp2px(getContext(), 2);
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setTextColor(Color.parseColor("#666666"));
            tagView.setSingleLine(true);
            tagView.setPadding(paddingX, paddingY, paddingX, paddingY);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(cornerRadius);
            background.setStroke(1, Color.parseColor("#DDDDDD"));
            tagView.setBackground(background);
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tags keep the default wrap-content params, so each is limited to the parent's width when
        // that width is bounded.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The layout always takes the full offered width, not the width of its widest row.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(placeTags(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeTags(r - l, true);
    }

    /**
     * Puts the tags in rows no wider than width (laying them out when layout is true) and returns
     * the height the rows take.
     */
    private int placeTags(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag starts a new row only when the current row already holds a tag, so a tag wider
            // than width gets a row to itself. With width 300, spacing 8 and tags 120 wide: the
            // second tag sits at x 128 and ends at 248; the third would end at 376, so it wraps to
            // x 0 and y = row height + 8.
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // The height is the last row's top plus its tallest tag; no tags give 0.
        return y + rowHeight;
    }
}
