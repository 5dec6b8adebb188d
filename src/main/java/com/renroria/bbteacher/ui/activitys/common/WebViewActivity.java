package com.renroria.bbteacher.ui.activitys.common;

import android.content.Intent;
import android.text.TextUtils;

import com.hhixtech.lib.ui.activitys.HyperWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页: loads web_url; when web_token is given it goes with the request in the
 * "x-work-token" header, and webview_token_type in "x-token-type".
 */
public class WebViewActivity extends HyperWebViewActivity {

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String token = intent.getStringExtra("web_token");
        if (TextUtils.isEmpty(token)) {
            super.initData();
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("x-work-token", token);
            headers.put("x-token-type", String.valueOf(intent.getIntExtra("webview_token_type", 0)));
            mWebView.loadUrl(intent.getStringExtra("web_url"), headers);
        }
    }
}
