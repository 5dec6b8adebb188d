/*
 * A pull-to-refresh header for the smart refresh layout: just a spinner centered in a frame at
 * least 60dp tall, handed over as its own view.
 */
package com.hhixtech.lib.views.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新的头部：60dp 高，居中一个圆形进度圈
 */
public class IxCircleHeader extends FrameLayout implements RefreshHeader {
    public IxCircleHeader(Context context) {
        super(context);
        // Converts 60dp to pixels; density 3.0 gives 180.
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
