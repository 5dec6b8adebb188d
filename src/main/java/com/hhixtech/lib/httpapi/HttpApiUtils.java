/*
 * Sends GET requests through one shared OkHttpClient and hands the outcome to a ResultCallBack on
 * the main thread. get builds the URL from the system-property base address, the path and optional
 * query parameters, then enqueues the call. On a reply it unpacks the code/data/msg envelope:
 * transport errors, non-2xx statuses, bodies that are not JSON objects and non-zero codes all go
 * to deliverFailure, and a zero code goes to onSuccess. Both routes post through a main-looper
 * Handler and check the call's cancelled flag there, so cancelling the returned Call suppresses
 * the callback.
 */
package com.hhixtech.lib.httpapi;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests to the API server. Its address is the system property "bbteacher.api.url"
 * (e.g. "http://127.0.0.1:8089/"). The server replies {"code":0,"data":...,"msg":"ok"}.
 */
public class HttpApiUtils {
    private static final String API_URL_KEY = "bbteacher.api.url";
    private static final OkHttpClient client = new OkHttpClient();

    public static Call get(String path, ResultCallBack cb) {
        return get(path, null, cb);
    }

    /**
     * Returns the call (cancel it to drop the reply), or null when no server address is set; the
     * callback then gets onFailure.
     */
    public static Call get(String path, Map<String, String> params, final ResultCallBack cb) {
        // Created on the calling thread but bound to the main looper, so callbacks reach the main
        // thread even though OkHttp answers on its own threads.
        final Handler handler = new Handler(Looper.getMainLooper());
        final ProxyInfo info = new ProxyInfo();
        String base = System.getProperty(API_URL_KEY);
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        // A missing or unparsable base address ends here with failure code -1, and the raw path is
        // reported as the URL.
        if (baseUrl == null) {
            info.url = path;
            deliverFailure(handler, null, cb, -1, "未设置接口地址（" + API_URL_KEY + "）", null, info);
            return null;
        }
        HttpUrl.Builder builder = baseUrl.newBuilder().addPathSegments(path);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The builder percent-encodes the query keys and values.
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        HttpUrl url = builder.build();
        info.url = url.toString();

        Call call = client.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(handler, call, cb, -1, "网络连接失败，请稍后重试", e, info);
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                JSONObject json = null;
                try {
                    json = JSON.parseObject(body);
                } catch (JSONException e) {
                    // not a JSON object: handled below as a failed request
                }
                // json stays null when parsing throws, so a body that is not a JSON object takes
                // this failure branch.
                if (!response.isSuccessful() || json == null) {
                    // The server's msg is preferred; otherwise the text carries the status, e.g. a
                    // 502 with an HTML body gives "请求失败（502）". The code passed on is the HTTP
                    // status, even for a 2xx reply with an unreadable body.
                    String msg = json != null && json.getString("msg") != null ? json.getString("msg")
                            : "请求失败（" + response.code() + "）";
                    deliverFailure(handler, call, cb, response.code(), msg, null, info);
                    return;
                }
                // getIntValue yields 0 when code is absent, so a JSON object without a code counts
                // as success.
                final int code = json.getIntValue("code");
                final String msg = json.getString("msg");
                if (code != 0) {
                    deliverFailure(handler, call, cb, code, msg, null, info);
                    return;
                }
                Object data = json.get("data");
                // String data is passed on as is, and other values are serialized again: data
                // {"a":1} gives the text {"a":1}, data "x" gives x.
                final String dataText = data == null || data instanceof String ? (String) data : JSON.toJSONString(data);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            // code can only be 0 here, so onSuccess always gets "0".
                            cb.onSuccess(String.valueOf(code), dataText, msg);
                        }
                    }
                });
            }
        });
        return call;
    }

    // call is null when no request was made; otherwise a cancelled call's reply is dropped.
    private static void deliverFailure(Handler handler, final Call call, final ResultCallBack cb, final int code,
                                       final String msg, final Throwable throwable, final ProxyInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) {
                    cb.onFailure(code, msg, throwable, info);
                }
            }
        });
    }
}
