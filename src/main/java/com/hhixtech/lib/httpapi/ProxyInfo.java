package com.hhixtech.lib.httpapi;

/**
 * Describes the request a callback answers.
 */
public class ProxyInfo {
    /**
     * The request's URL.
     */
    public String url;
}
