package com.hhixtech.lib.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hhixtech.lib.utils.ScreenUtils;
import com.hhixtech.lib.views.PageTitleView;

import okhttp3.Call;

public class BaseActivity extends FragmentActivity {
    protected PageTitleView mPageTitle;
    protected Call mCommCall;
    protected BaseApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = BaseApplication.getInstance();
    }

    protected void setContentViewResId(int layoutResId) {
        setContentViewResId(getLayoutInflater().inflate(layoutResId, null));
    }

    /**
     * The title bar on top and the view under it (the view alone where openStatusBar() is false:
     * that screen draws its own top); then Butter Knife, initView and initData.
     */
    protected void setContentViewResId(View view) {
        if (openStatusBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            mPageTitle = new PageTitleView(this);
            root.addView(mPageTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The title bar reaches under the translucent status bar, its text below it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mPageTitle.setPadding(0, ScreenUtils.getStatusHeight(this), 0, 0);
            setContentView(root);
        } else {
            setContentView(view);
        }
        // Not unbound on destroy: the screens still use their views in onDestroy.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Whether the window gets a translucent status bar with the title bar under it.
     */
    protected boolean openStatusBar() {
        return true;
    }

    protected void setUnFitSystemColor(View view) {
        view.setFitsSystemWindows(false);
    }

    @Override
    protected void onDestroy() {
        if (mCommCall != null) {
            mCommCall.cancel();
        }
        super.onDestroy();
    }
}
