/*
 * Inflates a white title bar into itself, keeps its title text and more button for the two
 * setters, and wires the back button to close the hosting Activity.
 */
package com.hhixtech.lib.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renroria.bbteacher.R;

/**
 * 页面标题栏：返回按钮（关闭页面）、居中的标题、更多按钮
 */
public class PageTitleView extends FrameLayout {
    private TextView titleName;
    private View moreBtn;

    public PageTitleView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // With attachToRoot true, the layout's views become children of this FrameLayout, and the
        // findViewById calls right after depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_page_title, this, true);
        titleName = findViewById(R.id.page_title_name);
        moreBtn = findViewById(R.id.page_title_more);
        findViewById(R.id.page_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, such as a wrapper, the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitleName(String name) {
        titleName.setText(name);
    }

    public void hideMoreBtn() {
        moreBtn.setVisibility(View.GONE);
    }
}
