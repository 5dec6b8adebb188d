/*
 * Links VideoWatchedActivity's single list field to R.id.data_list, searching either the window's
 * decor view or a given root view. The lookup fails if the view is not found or is not a
 * RecyclerView. unbind clears the field and throws IllegalStateException if it is called a second
 * time.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.bbteacher.R;

public class VideoWatchedActivity_ViewBinding implements Unbinder {
    private VideoWatchedActivity target;

    @UiThread
    public VideoWatchedActivity_ViewBinding(VideoWatchedActivity target) {
        // The decor view holds the content only after it has been set, so this must run
        // afterwards.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoWatchedActivity_ViewBinding(VideoWatchedActivity target, View source) {
        this.target = target;

        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoWatchedActivity target = this.target;
        // The target is nulled first, so any later unbind call reaches the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataList = null;
    }
}
