// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a renderer is not rebuilt here): a black
// frame holding the thumbnail, the title and back button on top and the full-screen button (its
// image and a word for its state) at the bottom right. It keeps what setUp was given and its state
// (playing, paused, full screen); starting reports onPrepared to the callback straight away, as no
// video is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout mThumbImageViewLayout;
    private final TextView mTitleTextView;
    private final TextView mBackButton;
    private final TextView mFullscreenButton;
    private int mEnlargeImageRes;
    private int mShrinkImageRes;
    private String mUrl;
    private String mTitle;
    private File mCachePath;
    private VideoAllCallBack mVideoAllCallBack;
    private boolean mIfCurrentIsFullscreen;
    private boolean mPlaying;
    private boolean mPaused;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout);

        LinearLayout topBar = new LinearLayout(context);
        mBackButton = new TextView(context);
        mBackButton.setText("返回");
        mTitleTextView = new TextView(context);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        for (TextView view : new TextView[]{mBackButton, mTitleTextView}) {
            view.setTextColor(Color.WHITE);
            view.setPadding(padding, padding, padding, padding);
            topBar.addView(view);
        }
        addView(topBar);

        mFullscreenButton = new TextView(context);
        mFullscreenButton.setTextColor(Color.WHITE);
        mFullscreenButton.setGravity(Gravity.CENTER_VERTICAL);
        mFullscreenButton.setCompoundDrawablePadding(padding);
        mFullscreenButton.setPadding(padding, padding, padding, padding);
        showFullscreenState();
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCachePath = cachePath;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    // A player that setUp was not given has nothing to prepare.
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        mPlaying = true;
        mPaused = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        mPaused = mPlaying;
    }

    public void onVideoResume(boolean seek) {
        mPaused = false;
    }

    public void release() {
        mPlaying = false;
        mPaused = false;
    }

    // Full screen is shown by this same player.
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    public TextView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        showFullscreenState();
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        showFullscreenState();
    }

    private void showFullscreenState() {
        mFullscreenButton.setText(mIfCurrentIsFullscreen ? "退出全屏" : "全屏");
        mFullscreenButton.setCompoundDrawablesWithIntrinsicBounds(
                mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes, 0, 0, 0);
    }

    // Neither a full-screen animation nor touch gestures are drawn here.
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    // The app's full-screen button calls this both ways: it goes full screen (shrink image) or
    // leaves it (enlarge image) and reports onQuitFullscreen. The bars are not hidden here.
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = !mIfCurrentIsFullscreen;
        showFullscreenState();
        if (!mIfCurrentIsFullscreen && mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    // Full screen follows the full-screen button here, so turning the screen changes nothing more.
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
