/*
 * Shows the members of one class from the watch statistics, received as the "data" extra from
 * VideoPlayerActivity. onCreate reads the extra, initView sets the page title to the class name,
 * and initData hands the row's mems list to the adapter.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hhixtech.lib.base.BaseActivity;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.WatchVideoEntity;
import com.renroria.bbteacher.ui.adapter.VideoWatchedAdapter;

/**
 * 观看统计
 */
public class VideoWatchedActivity extends BaseActivity {
    @BindView(R.id.data_list)
    RecyclerView dataList;
    WatchVideoEntity mData = null;
    VideoWatchedAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the content view is set, so both initView and initData can use it.
            mData = intent.getParcelableExtra("data");
        }
        setContentViewResId(R.layout.activity_video_watched);
    }

    @Override
    protected void initView() {
        // The title bar may be absent, so it is updated only when present.
        if (mPageTitle != null) {
            mPageTitle.hideMoreBtn();
            if (mData != null) {
                mPageTitle.setTitleName(mData.classname);
            }
        }

        dataList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        if (mData != null) {
            // Without an extra, mAdapter stays null and the list is left without an adapter,
            // showing nothing.
            mAdapter = new VideoWatchedAdapter(mData.mems);
        }
        dataList.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
