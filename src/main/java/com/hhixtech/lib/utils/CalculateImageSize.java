package com.hhixtech.lib.utils;

public class CalculateImageSize {

    /**
     * Asks the image server for a w x h thumbnail (cropped to fill), e.g.
     * "http://a/b.png" -> "http://a/b.png?imageView2/1/w/168/h/168". An empty URL stays empty.
     */
    public static String getImageConvery(String url, int w, int h) {
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView2/1/w/" + w + "/h/" + h;
    }
}
