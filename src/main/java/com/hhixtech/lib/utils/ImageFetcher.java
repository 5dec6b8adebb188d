package com.hhixtech.lib.utils;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide; a radius above 0 crops to the view and rounds the corners.
 */
public class ImageFetcher {

    /**
     * The placeholder is handed over as a drawable: Glide's own lookup of a resource id needs the
     * appcompat library, which the app does not use.
     */
    public static void loadImage(String url, ImageView view, int placeholderRes, int radiusPx) {
        Glide.with(view).load(url).apply(options(radiusPx).placeholder(ContextCompat.getDrawable(view.getContext(), placeholderRes))).into(view);
    }

    public static void loadReouce(int res, ImageView view, int radiusPx) {
        Glide.with(view).load(res).apply(options(radiusPx)).into(view);
    }

    @SuppressWarnings("unchecked")
    private static RequestOptions options(int radiusPx) {
        RequestOptions options = new RequestOptions();
        if (radiusPx > 0) {
            options = options.transforms(new CenterCrop(), new RoundedCorners(radiusPx));
        }
        return options;
    }
}
