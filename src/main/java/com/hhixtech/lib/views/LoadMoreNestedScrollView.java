/*
 * A plain NestedScrollView with only the inflation constructor, so it is declared in XML layouts.
 */
package com.hhixtech.lib.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 页面的滚动容器
 */
public class LoadMoreNestedScrollView extends NestedScrollView {
    public LoadMoreNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
