/*
 * Shows one micro-class video together with its details and who in each class has watched it.
 * initView reads the "video_model" extra that initData depends on: initData builds the adapter,
 * starts two GET requests and sets up and starts the player. The detail request replaces the
 * loading backgrounds with real text. The watch request refills mDatas, the list the adapter also
 * holds. The flags isPlay and isPause, set by player and lifecycle callbacks, decide when a
 * configuration change is passed to the player and when it is released. Tapping a watch row opens
 * VideoWatchedActivity with that row.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hhixtech.lib.base.BaseActivity;
import com.hhixtech.lib.httpapi.HttpApiUtils;
import com.hhixtech.lib.httpapi.ProxyInfo;
import com.hhixtech.lib.httpapi.ResultCallBack;
import com.hhixtech.lib.utils.AppUtil;
import com.hhixtech.lib.utils.DensityUtils;
import com.hhixtech.lib.utils.FileUtils;
import com.hhixtech.lib.utils.ImageFetcher;
import com.hhixtech.lib.utils.StringUtils;
import com.hhixtech.lib.utils.TimeUtils;
import com.hhixtech.lib.utils.ToastUtils;
import com.hhixtech.lib.views.DividerItemDecoration;
import com.hhixtech.lib.views.FlowTagLayout;
import com.hhixtech.lib.views.HhGSYVideoPlayer;
import com.hhixtech.lib.views.LoadMoreNestedScrollView;
import com.renroria.bbteacher.IMApplication;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.MicroClassEntity;
import com.renroria.bbteacher.entity.MicroClassEvent;
import com.renroria.bbteacher.entity.VideoDetailEntity;
import com.renroria.bbteacher.entity.WatchVideoEntity;
import com.renroria.bbteacher.ui.adapter.ClassWatchAdapter;
import com.renroria.bbteacher.ui.listener.OnItemClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情
 */
public class VideoPlayerActivity extends BaseActivity {
    /**
     * Inflated once in onCreate and passed both to the base class as content and to
     * setUnFitSystemColor.
     */
    private View rootView = null;

    @BindView(R.id.video_player)
    HhGSYVideoPlayer videoPlayer;
    @BindView(R.id.classes_list)
    RecyclerView classesList;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.kpoint_title)
    TextView kpointTitle;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(R.id.video_size)
    TextView videoSize;
    @BindView(R.id.kpoint_tag)
    FlowTagLayout kpointTag;
    @BindView(R.id.kpoint_desc)
    TextView kpointDesc;
    @BindView(R.id.video_detail_layout)
    LinearLayout videoDetailLayout;
    @BindView(R.id.watch_detail_layout)
    LinearLayout watchDetailLayout;
    @BindView(R.id.main_sv)
    LoadMoreNestedScrollView mainSv;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.author_subject)
    TextView authorSubject;
    @BindView(R.id.public_date)
    TextView publicDate;
    @BindView(R.id.kpoint_type)
    TextView kpointType;

    /**
     * The same list instance is handed to the adapter, so the watch callback refills it in place
     * rather than assigning a new list.
     */
    private List<WatchVideoEntity> mDatas = new ArrayList<>();
    private ClassWatchAdapter mAdapter = null;
    /**
     * Set to true only in onPrepared; while false, onDestroy skips release and
     * onConfigurationChanged ignores rotation.
     */
    private boolean isPlay;
    /**
     * True from onPause until the next onResume, so configuration changes are not forwarded while
     * the screen is paused.
     */
    private boolean isPause;
    /**
     * Created in initData only when videoPlayer is non-null, which is why every use checks it for
     * null.
     */
    private OrientationUtils orientationUtils;

    /**
     * Comes from the "video_model" extra; when it is null, no request is made, no thumbnail is
     * loaded and setUp is skipped.
     */
    private MicroClassEntity microClassEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are static fields, so they are shared by every HhGSYVideoPlayer; resetting them
        // before inflating keeps values left by another screen from carrying over.
        HhGSYVideoPlayer.showMore = false;
        HhGSYVideoPlayer.cloudFileEntity = null;
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_video_player, null);
        setContentViewResId(rootView);
        setUnFitSystemColor(rootView);
    }

    @Override
    protected boolean openStatusBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Read here because initData runs afterwards and needs it; it stays null if the extra is
        // absent.
        microClassEntity = getIntent().getParcelableExtra("video_model");

        kpointTitle.setFocusable(true);
        kpointTitle.setFocusableInTouchMode(true);
        kpointTitle.requestFocus();

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        // Auto-measure lets the list take the height of all its rows, since it sits inside the
        // outer scroll view.
        classesList.setLayoutManager(llm);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 12, 12, R.color.divider_gray, 0);
        classesList.addItemDecoration(decoration);
        classesList.setHasFixedSize(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the list does not scroll itself, so the enclosing mainSv
            // scrolls the whole page.
            classesList.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before the watch request is sent, because that request's callback
        // calls mAdapter.notifyDataSetChanged.
        mDatas.clear();
        mAdapter = new ClassWatchAdapter(mDatas, onItemClickListener);
        classesList.setAdapter(mAdapter);

        LinearLayout.LayoutParams parameter = (LinearLayout.LayoutParams) kpointTag.getLayoutParams();
        // Holds the empty tag row at a fixed 30 dp while loading; clearSkeletonBg sets it back to
        // WRAP_CONTENT once the details arrive.
        parameter.height = DensityUtils.dp2px(IMApplication.getInstance(), 30);
        kpointTag.setLayoutParams(parameter);

        if (microClassEntity != null) {
            // Both requests run independently, and each callback fills only its own part of the
            // page.
            getVideoDataFromServer();
            getVideoWatchDataFromServer();
        }

        // The cover image is shown by the player as its thumbnail before playback begins.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (null != microClassEntity) {
            ImageFetcher.loadImage(microClassEntity.imgurl, imageView, R.drawable.placeholder_photo, 0);
        }
        if (videoPlayer != null) {
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, videoPlayer);
            orientationUtils.setEnable(true);
            videoPlayer.setShowFullAnimation(false);
            // Rotates the screen through orientationUtils and then opens the fullscreen window;
            // onBackPressed clicks this same button to leave fullscreen.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orientationUtils != null) {
                        orientationUtils.resolveByClick();
                    }
                    videoPlayer.startWindowFullscreen(VideoPlayerActivity.this, true, true);
                }
            });
            videoPlayer.setIsTouchWiget(true);
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // onPrepared marks playback as ready, and leaving fullscreen turns the screen back to
            // portrait.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    isPlay = true;
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                }
            });
            videoPlayer.setEnlargeImageRes(R.drawable.simple_player_icon_fullscreen_stretch);
            videoPlayer.setShrinkImageRes(R.drawable.simple_player_icon_fullscreen_shrink);

            if (microClassEntity != null) {
                // The cache flag and cache directory let playback store the video as it streams,
                // and the title appears in the player's title bar.
                videoPlayer.setUp
                        (microClassEntity.videourl, true, AppUtil.getVideoCacheDir(), microClassEntity.mv_title);
            }
            videoPlayer.play();
        }
    }


    /**
     * Ignores positions outside mDatas, and opens the statistics page only for rows that have a
     * non-null mems list, passing the whole row as the "data" extra.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            if (mDatas != null && !mDatas.isEmpty() && position >= 0 && position < mDatas.size()) {
                WatchVideoEntity item = mDatas.get(position);
                if (item != null && item.mems != null) {
                    Intent intent = new Intent(VideoPlayerActivity.this, VideoWatchedActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onItemLongClick(View itemView, int position) {

        }
    };

    /**
     * Requests the video details by mvid; this needs microClassEntity to be non-null. An empty
     * body or a failed parse leaves the loading backgrounds in place. A parsed result fills the
     * views and then posts a MicroClassEvent carrying the same id. A failure shows the server
     * message as a toast.
     */
    private void getVideoDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("mvid", microClassEntity.mv_id);
        mCommCall = HttpApiUtils.get("v1/api/minvideo/videoinfo", params, new ResultCallBack() {
            @Override
            public void onSuccess(String url, String result, String msg) {
                if (!StringUtils.isEmpty(result)) {
                    VideoDetailEntity data = JSONObject.parseObject(result, VideoDetailEntity.class);
                    if (data != null) {
                        clearSkeletonBg();
                        setVideoDetailData(data);
                        EventBus.getDefault().post(new MicroClassEvent(microClassEntity.mv_id));
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg, Throwable throwable, ProxyInfo proxy) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Missing text fields are shown as empty, and missing counts or sizes as "0". The subject line
     * is empty when subject is null; otherwise the teacher suffix is appended to it.
     */
    private void setVideoDetailData(VideoDetailEntity infoEntity) {
        kpointTitle.setText(infoEntity.mv_title == null ? "" : infoEntity.mv_title);
        String count = infoEntity.mv_visitCount == null ? "0" : infoEntity.mv_visitCount;
        playCount.setText(String.format(this.getString(R.string.weike_watch_count), count));
        String size = infoEntity.mv_size == null ? "0" : infoEntity.mv_size;
        // The size arrives as a byte count in a string; it is turned into an int and then
        // formatted as a readable size.
        videoSize.setText(String.format(this.getString(R.string.weike_video_size), FileUtils.byte2FitMemorySizeByAutoDecimal(StringUtils.fromStringToInt(size))));

        setVideoTagsData(infoEntity);

        kpointDesc.setText(infoEntity.mv_desc == null ? "" : infoEntity.mv_desc);
        kpointType.setText(infoEntity.mv_classify == null ? "" : infoEntity.mv_classify);

        // The avatar is loaded with a 17 dp corner value and class_head as the placeholder.
        ImageFetcher.loadImage(infoEntity.avatar, ivHeader, R.drawable.class_head, DensityUtils.dp2px(app, 17));
        authorName.setText(infoEntity.realname == null ? "" : infoEntity.realname);
        authorSubject.setText(infoEntity.subject == null ? "" : infoEntity.subject + getString(R.string.str_teacher));
        publicDate.setText(TimeUtils.getExactlyTime(infoEntity.mv_date));
    }

    /**
     * Splits first on the full-width comma and then each piece on the ASCII comma, dropping empty
     * pieces. For example, "math，a,b" gives [math, a, b]. "a,,b" goes down the ASCII branch and
     * gives [a, b]. A string with no comma becomes a single tag, and a null or empty value hides
     * the row.
     */
    private void setVideoTagsData(VideoDetailEntity infoEntity) {
        if (!TextUtils.isEmpty(infoEntity.mv_tags)) {
            kpointTag.setVisibility(View.VISIBLE);
            if (infoEntity.mv_tags.contains("，")) {
                String[] videoTagsFirst = infoEntity.mv_tags.split("，");
                int size = videoTagsFirst.length;
                List<String> tags = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (videoTagsFirst[i] != null && videoTagsFirst[i].contains(",")) {
                        String[] videoTags = videoTagsFirst[i].split(",");
                        int item = videoTags.length;
                        for (int j = 0; j < item; j++) {
                            if (!TextUtils.isEmpty(videoTags[j])) {
                                tags.add(videoTags[j]);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(videoTagsFirst[i])) {
                            tags.add(videoTagsFirst[i]);
                        }
                    }
                }
                kpointTag.setTags(tags);
            } else if (infoEntity.mv_tags.contains(",")) {
                String[] videoTags = infoEntity.mv_tags.split(",");
                int size = videoTags.length;
                List<String> tags = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(videoTags[i])) {
                        tags.add(videoTags[i]);
                    }
                }
                kpointTag.setTags(tags);
            } else {
                List<String> tags = new ArrayList<>();
                tags.add(infoEntity.mv_tags);
                kpointTag.setTags(tags);
            }
        } else {
            kpointTag.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the loading background from each text view once the details have arrived, clears the
     * tag row's side margins and lets its height wrap its content again.
     */
    private void clearSkeletonBg() {
        kpointTitle.setBackgroundResource(android.R.color.transparent);
        playCount.setBackgroundResource(android.R.color.transparent);
        videoSize.setBackgroundResource(android.R.color.transparent);
        kpointTag.setBackgroundResource(android.R.color.transparent);
        LinearLayout.LayoutParams parameter = (LinearLayout.LayoutParams) kpointTag.getLayoutParams();
        parameter.setMargins(0, parameter.topMargin, 0, parameter.bottomMargin);
        parameter.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        kpointTag.setLayoutParams(parameter);

        kpointDesc.setBackgroundResource(android.R.color.transparent);
        kpointType.setBackgroundResource(android.R.color.transparent);
        authorName.setBackgroundResource(android.R.color.transparent);
        authorSubject.setBackgroundResource(android.R.color.transparent);
        publicDate.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Requests the per-class watch list by mvid, parsing the body as a JSON array of
     * WatchVideoEntity. The section becomes visible and the list is refilled in place only when
     * parsing gives a non-null list. A failure shows a toast.
     */
    private void getVideoWatchDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("mvid", microClassEntity.mv_id);
        mCommCall = HttpApiUtils.get("v1/api/minvideo/watchinfo", params, new ResultCallBack() {
            @Override
            public void onSuccess(String url, String result, String msg) {
                if (!StringUtils.isEmpty(result)) {
                    List<WatchVideoEntity> data = JSON.parseObject(result, new TypeReference<List<WatchVideoEntity>>() {
                    });
                    if (data != null) {
                        watchDetailLayout.setVisibility(View.VISIBLE);
                        mDatas.clear();
                        mDatas.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg, Throwable throwable, ProxyInfo proxy) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void onPause() {
        if (videoPlayer != null) {
            // Goes through getCurrentPlayer so that whichever player instance is current is
            // paused, including the fullscreen one.
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        if (videoPlayer != null) {
            // Resumes through the current player instance, as onPause does.
            videoPlayer.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only if the player reached onPrepared.
        if (isPlay && videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer != null) {
            // In fullscreen, Back only leaves fullscreen and keeps the page open.
            if (videoPlayer.isIfCurrentIsFullscreen()) {
                videoPlayer.getFullscreenButton().performClick();
                return;
            }
            // The player callbacks are cleared before the activity finishes, so they no longer
            // reach this screen.
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded only while the video is prepared and the screen is not paused.
        if (isPlay && !isPause && orientationUtils != null) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
