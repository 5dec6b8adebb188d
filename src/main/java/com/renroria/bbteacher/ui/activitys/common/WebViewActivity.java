package com.renroria.bbteacher.ui.activitys.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hhixtech.lib.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页: loads web_url; when web_token is given it goes with the request in the
 * "x-work-token" header, and webview_token_type in "x-token-type".
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentViewResId(mWebView);
    }

    @Override
    protected void initView() {
        if (mPageTitle != null) {
            mPageTitle.hideMoreBtn();
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("web_url");
        String token = intent.getStringExtra("web_token");
        if (TextUtils.isEmpty(token)) {
            mWebView.loadUrl(url);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-work-token", token);
            headers.put("x-token-type", String.valueOf(intent.getIntExtra("webview_token_type", 0)));
            mWebView.loadUrl(url, headers);
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
