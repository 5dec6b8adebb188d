/*
 * Keeps a one-time flag for the publish-list guide in the default preferences and shows small dark
 * tip pop-ups next to a view. The flag is stored as the int 1; any other value, including a
 * missing entry, reads as not shown. showMsgPop builds the pop-up, measures it itself and places
 * it with showAsDropDown relative to the anchor.
 */
package com.hhixtech.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hhixtech.lib.base.BaseApplication;

/**
 * 新功能引导气泡；是否已显示过记在偏好设置里
 */
public class GuidePopUtil {
    private static final String KEY_PUBLISH_LIST_POP = "guide_publish_list_pop";

    public enum PopAlign {
        LEFT, CENTER, RIGHT
    }

    public static boolean isPublishListPop() {
        return SharedPreferencesUtil.getIntValue(BaseApplication.getInstance(), KEY_PUBLISH_LIST_POP, 0) == 1;
    }

    public static void publishListPoped() {
        SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), KEY_PUBLISH_LIST_POP, 1);
    }

    /**
     * Shows the text in a pop-up above the anchor (showAbove) or below it, lined up with the
     * anchor's left edge, centre or right edge, then moved by xoff and yoff. A tap on it or
     * outside it closes it.
     */
    public static void showMsgPop(Activity activity, View anchor, boolean showAbove, PopAlign align,
                                  int xoff, int yoff, String text, PopupWindow.OnDismissListener listener) {
        // A finishing activity gets no pop-up, and the dismiss listener is not called in that
        // case.
        if (activity.isFinishing()) {
            return;
        }
        TextView content = new TextView(activity);
        int padding = DensityUtils.dp2px(activity, 10);
        content.setPadding(padding, padding, padding, padding);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.WHITE);
        content.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dp2px(activity, 4));
        content.setBackground(background);

        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the pop-up can close it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(listener);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The pop-up is measured by hand before it is shown, because the offsets below need its
        // size; its width is capped at the screen width.
        content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For example, an anchor 300 px wide and a pop-up 200 px wide give x = 0 for LEFT, 50 for
        // CENTER and 100 for RIGHT.
        int x = align == PopAlign.LEFT ? 0
                : (anchor.getWidth() - content.getMeasuredWidth()) / (align == PopAlign.CENTER ? 2 : 1);
        // Above subtracts the anchor height plus the pop-up height, because showAsDropDown places
        // the pop-up from the anchor's bottom edge, e.g. anchor 60 and pop-up 40 give -100.
        int y = showAbove ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        pop.showAsDropDown(anchor, x + xoff, y + yoff);
    }
}
