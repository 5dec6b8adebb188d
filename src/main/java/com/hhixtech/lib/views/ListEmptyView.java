/*
 * Shows one of three faces for an empty list by toggling two centered children of a FrameLayout: a
 * progress spinner, and a vertical column with an image above a gray text. setLoadingState is the
 * one place that switches faces and sets the text, so an empty text or image given earlier takes
 * effect on its next call. A new panel starts in Loading.
 */
package com.hhixtech.lib.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表的空白面板：加载中显示进度圈；无数据显示 setEmptyBackResource 的图片和 setEmptyText 的文字；
 * 加载失败显示“加载失败，点击重试”（点击由调用方处理）
 */
public class ListEmptyView extends FrameLayout {
    public enum LoadingState {
        Loading, NoData, Failed
    }

    private static final String FAILED_TEXT = "加载失败，点击重试";

    private final ProgressBar progressBar;
    private final LinearLayout messageLayout;
    private final ImageView emptyImage;
    private final TextView messageText;
    private String emptyText = "";
    /**
     * Holds the last state passed to setLoadingState; it is never null after construction, because
     * the constructor sets Loading.
     */
    private LoadingState loadingState;

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyImage = new ImageView(context);
        messageLayout.addView(emptyImage);
        messageText = new TextView(context);
        messageText.setTextColor(Color.parseColor("#999999"));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Leaves a 12dp gap above the text, converted to pixels; at density 2.0 that is 24px,
        // truncated by the int cast.
        messageText.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        messageLayout.addView(messageText);
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setLoadingState(LoadingState.Loading);
    }

    public void setEmptyText(String text) {
        // The text is only stored here; what is shown changes on the next setLoadingState call.
        emptyText = text;
    }

    public void setEmptyBackResource(int resId) {
        emptyImage.setImageResource(resId);
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(LoadingState state) {
        loadingState = state;
        // Loading shows the spinner alone; NoData shows the image above emptyText; Failed shows
        // FAILED_TEXT with no image.
        progressBar.setVisibility(state == LoadingState.Loading ? VISIBLE : GONE);
        messageLayout.setVisibility(state == LoadingState.Loading ? GONE : VISIBLE);
        emptyImage.setVisibility(state == LoadingState.NoData ? VISIBLE : GONE);
        messageText.setText(state == LoadingState.Failed ? FAILED_TEXT : emptyText);
    }
}
