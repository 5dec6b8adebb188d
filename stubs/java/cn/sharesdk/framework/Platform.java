// Stand-in for ShareSDK's Platform (the share service is not rebuilt here): share() hands the
// title, text and link to the platform's client app with an ACTION_SEND text intent, then reports
// onComplete to the listener (onError when the intent can't be started).
package cn.sharesdk.framework;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 1;

    private final String mClientPackage;
    private PlatformActionListener mListener;

    protected Platform(String clientPackage) {
        mClientPackage = clientPackage;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        // QQ takes its link as the title URL, WeChat as the URL.
        String link = params.url != null ? params.url : params.titleUrl;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(mClientPackage);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        intent.putExtra(Intent.EXTRA_TEXT, params.title + "\n" + params.text + "\n" + link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ShareSDK.getContext().startActivity(intent);
        } catch (RuntimeException e) {
            mListener.onError(this, ACTION_SHARE, e);
            return;
        }
        mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * What is shared. Only the title, text and link are sent; the image, type and safety level
     * are not.
     */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setShareType(int shareType) {
        }

        public void setSafetyLevel(int safetyLevel) {
        }
    }
}
