package com.hhixtech.lib.httpapi;

/**
 * Both methods are called on the main thread.
 */
public interface ResultCallBack {
    /**
     * code is "0"; data is the reply's data as JSON text (a JSON string value as the plain
     * string, null when there is none).
     */
    void onSuccess(String code, String data, String msg);

    /**
     * code is the server's error code, the HTTP status, or -1 when no reply came; throwable is set
     * only for the last.
     */
    void onFailure(int code, String msg, Throwable throwable, ProxyInfo proxyInfo);
}
