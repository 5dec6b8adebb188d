/*
 * Links VideoPlayerActivity's view fields to the views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches any given root. Each lookup goes through findRequiredViewAsType, which fails when
 * the id is not found or the view has another type, and the field name string is used in that
 * failure message. unbind can run only once: it nulls every field it assigned, and a second call
 * throws IllegalStateException.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhixtech.lib.views.FlowTagLayout;
import com.hhixtech.lib.views.HhGSYVideoPlayer;
import com.hhixtech.lib.views.LoadMoreNestedScrollView;
import com.renroria.bbteacher.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind knows which activity to clear; it is set to null there.
     */
    private VideoPlayerActivity target;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Searching the decor view means the activity's content must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        // Each field of the activity is assigned by id and type; after this constructor returns,
        // every view field in the activity is non-null.
        target.kpointTitle = Utils.findRequiredViewAsType(source, R.id.kpoint_title, "field 'kpointTitle'", TextView.class);
        target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
        target.videoSize = Utils.findRequiredViewAsType(source, R.id.video_size, "field 'videoSize'", TextView.class);
        target.kpointTag = Utils.findRequiredViewAsType(source, R.id.kpoint_tag, "field 'kpointTag'", FlowTagLayout.class);
        target.kpointDesc = Utils.findRequiredViewAsType(source, R.id.kpoint_desc, "field 'kpointDesc'", TextView.class);
        target.kpointType = Utils.findRequiredViewAsType(source, R.id.kpoint_type, "field 'kpointType'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
        target.authorSubject = Utils.findRequiredViewAsType(source, R.id.author_subject, "field 'authorSubject'", TextView.class);
        target.publicDate = Utils.findRequiredViewAsType(source, R.id.public_date, "field 'publicDate'", TextView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
        target.videoDetailLayout = Utils.findRequiredViewAsType(source, R.id.video_detail_layout, "field 'videoDetailLayout'", LinearLayout.class);
        target.classesList = Utils.findRequiredViewAsType(source, R.id.classes_list, "field 'classesList'", RecyclerView.class);
        target.watchDetailLayout = Utils.findRequiredViewAsType(source, R.id.watch_detail_layout, "field 'watchDetailLayout'", LinearLayout.class);
        target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", LoadMoreNestedScrollView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", HhGSYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails loudly instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields the constructor set, so the activity no longer refers to the
        // views.
        target.kpointTitle = null;
        target.playCount = null;
        target.videoSize = null;
        target.kpointTag = null;
        target.kpointDesc = null;
        target.kpointType = null;
        target.ivHeader = null;
        target.authorName = null;
        target.authorSubject = null;
        target.publicDate = null;
        target.headerLayout = null;
        target.videoDetailLayout = null;
        target.classesList = null;
        target.watchDetailLayout = null;
        target.mainSv = null;
        target.videoPlayer = null;
    }
}
