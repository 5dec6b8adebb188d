// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a renderer is not rebuilt here): a black
// frame holding the thumbnail, the title and back button on top and the full-screen button at the
// bottom right, all made in code. Full screen is kept as state and shown by the button's image.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private final FrameLayout mThumbImageViewLayout;
    private final TextView mTitleTextView;
    private final TextView mBackButton;
    private final ImageView mFullscreenButton;
    private int mEnlargeImageRes;
    private int mShrinkImageRes;
    private boolean mShowFullAnimation = true;
    private boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new TextView(context);
        mBackButton.setText("返回");
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBackButton.setPadding(padding, padding, padding, padding);
        topBar.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTextView.setPadding(0, padding, padding, padding);
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setPadding(padding, padding, padding, padding);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        super.setUp(url, cacheWithPlay, cachePath, title);
        mTitleTextView.setText(title);
    }

    /**
     * Shows the thumbnail (the image before the video plays).
     */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        if (!mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Goes full screen (the button then shows the shrink image). The app's full-screen button
     * calls this both ways, so while already full screen it leaves full screen, shows the enlarge
     * image again and reports onQuitFullscreen. actionBar and statusBar (hide them) are not used
     * here.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            mIfCurrentIsFullscreen = false;
            mFullscreenButton.setImageResource(mEnlargeImageRes);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
            }
        } else {
            mIfCurrentIsFullscreen = true;
            mFullscreenButton.setImageResource(mShrinkImageRes);
        }
    }

    /**
     * Full screen follows the full-screen button here, so turning the screen changes nothing
     * more.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
