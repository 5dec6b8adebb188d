package com.hhixtech.lib.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hhixtech.lib.base.BaseActivity;

/**
 * 网页：标题栏下一个 WebView，打开 intent 的 web_url，标题栏显示网页的标题
 */
public class HyperWebViewActivity extends BaseActivity {
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentViewResId(mWebView);
    }

    @Override
    protected void initView() {
        mPageTitle.hideMoreBtn();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mPageTitle.setTitleName(title);
            }
        });
    }

    @Override
    protected void initData() {
        // A caller may not have a link yet (CourseWareActivity's my-courses link); the page then
        // stays blank.
        String url = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
