/*
 * Shows a paged list of the teacher's micro-class videos fetched from a server, with
 * pull-to-refresh, pull-up paging and an empty or failed panel that can retry. Every fetch goes
 * through getDataFromServer, whose loadType decides whether the page replaces or extends mDatas
 * and how finishRefresh ends the refresh layout's animation. The adapter holds the same mDatas
 * list, so changes show once it is notified. Tapping a row remembers its position and opens the
 * player, and a later MicroClassEvent bumps that row's visit count. The shared curPage counter is
 * reset, advanced or rolled back by the refresh, load-more and failure paths.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hhixtech.lib.base.BaseActivity;
import com.hhixtech.lib.httpapi.HttpApiUtils;
import com.hhixtech.lib.httpapi.ProxyInfo;
import com.hhixtech.lib.httpapi.ResultCallBack;
import com.hhixtech.lib.utils.FileUtils;
import com.hhixtech.lib.utils.StringUtils;
import com.hhixtech.lib.utils.TimeUtils;
import com.hhixtech.lib.utils.ToastUtils;
import com.hhixtech.lib.views.ListEmptyView;
import com.hhixtech.lib.views.refresh.IxCircleFooter;
import com.hhixtech.lib.views.refresh.IxCircleHeader;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.MicroClassEntity;
import com.renroria.bbteacher.entity.MicroClassEvent;
import com.renroria.bbteacher.ui.adapter.MicroClassAdapter;
import com.renroria.bbteacher.ui.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的微课
 **/
public class MicroClassActivity extends BaseActivity {
    @BindView(R.id.loading_panel)
    ListEmptyView loadingPanel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.data_list)
    RecyclerView recyclerview;
    private MicroClassAdapter mAdapter;
    /**
     * The adapter is built on this very list, so it must be cleared and filled in place, never
     * reassigned.
     */
    private List<MicroClassEntity> mDatas = new ArrayList<>();
    /**
     * 1-based page number sent as "curpage"; refresh resets it, load-more increments it, and a
     * failed load-more decrements it again.
     */
    private int curPage = 1;
    /**
     * Position of the last opened row, read by updatePlayCount; -1 until a row is tapped.
     */
    private int clickItemPos = -1;

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The bounds check drops positions that no longer fit the list, for example a tap
            // delivered after a refresh shrank it.
            if (mDatas != null && mDatas.size() > 0 && position >= 0 && position < mDatas.size()) {
                // Stored before launching the player so the visit-count event that follows can
                // find this row.
                clickItemPos = position;
                Intent intent = new Intent(MicroClassActivity.this, VideoPlayerActivity.class);
                intent.putExtra("video_model", mDatas.get(position));
                startActivity(intent);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(R.layout.activity_micro_class);
        // Paired with unregister in onDestroy; without registration updatePlayCount would never be
        // called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        if (null != mPageTitle) {
            mPageTitle.setTitleName(getString(R.string.my_weike));
            mPageTitle.hideMoreBtn();
        }
        loadingPanel.setEmptyText(getString(R.string.weike_empty));
        loadingPanel.setEmptyBackResource(R.drawable.no_video_icon);
        loadingPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a failed panel reacts to taps; a NoData panel ignores them.
                if (loadingPanel.getLoadingState() == ListEmptyView.LoadingState.Failed) {
                    // Retry uses loadType 1, so a successful result replaces the list and ends the
                    // header animation like a first load.
                    getDataFromServer(1);
                    loadingPanel.setLoadingState(ListEmptyView.LoadingState.Loading);
                }
            }
        });
        initRefresh();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);
    }

    @Override
    protected void initData() {
        mDatas.clear();
        mAdapter = new MicroClassAdapter(mDatas, mOnItemClickListener);
        recyclerview.setAdapter(mAdapter);
        // First load uses type 1, which clears mDatas before adding the page.
        getDataFromServer(1);
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new IxCircleHeader(this));
        refreshLayout.setRefreshFooter(new IxCircleFooter(this));
        // Load-more runs only when the user pulls up, not automatically when scrolling reaches the
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                getDataFromServer(2);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With nothing loaded there is no next page to ask for, so curPage stays
                // unchanged.
                if (null == mDatas || mDatas.isEmpty())
                    return;
                curPage++;
                getDataFromServer(3);
            }
        });
    }

    /**
     * state means "no more data". For types 1 and 2 it ends the header and sets the no-more flag
     * either way, so a refresh can re-enable paging after an earlier last page; for type 3 it ends
     * the footer, using the no-more variant when state is true. Any other type, such as 4, ends
     * nothing.
     */
    private void finishRefresh(int requestType, boolean state) {
        if (requestType == 2 || requestType == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(state);
            if (state)
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (requestType == 3) {
            if (state)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * loadType: 1 initial load, 2 pull to refresh, 3 load more; 1, 2 and 4 replace the list.
     */
    public void getDataFromServer(final int loadType) {
        Map<String, String> params = new HashMap<>();
        // Page size 20 must match the count < 20 test in onSuccess that detects the last page.
        params.put("limit", "20");
        params.put("curpage", curPage + "");
        mCommCall = HttpApiUtils.get("v1/api/minvideo/videostea", params, new ResultCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                if (!StringUtils.isEmpty(data)) {
                    List<MicroClassEntity> temps = JSON.parseObject(data, new TypeReference<List<MicroClassEntity>>() {
                    });
                    if (null != temps) {
                        int count = temps.size();
                        for (int i = 0; i < count; i++) {
                            MicroClassEntity entity = temps.get(i);
                            if (entity != null) {
                                // A positive mv_length is formatted as a duration into length;
                                // otherwise the row shows mv_size as a readable byte size instead,
                                // with a null size taken as "0".
                                int mv_length = StringUtils.fromStringToInt(entity.mv_length);
                                if (mv_length > 0) {
                                    entity.length = TimeUtils.getTimeByMilliseconds(mv_length);
                                } else {
                                    int mv_size = StringUtils.fromStringToInt(entity.mv_size == null ? "0" : entity.mv_size);
                                    entity.size = FileUtils.byte2FitMemorySizeByAutoDecimal(mv_size);
                                }
                            }
                        }
                        // Clearing happens only after a list parsed, so a refresh that returns
                        // empty or unparsable data leaves the old rows in place.
                        if (loadType == 2 || loadType == 1 || loadType == 4) {
                            mDatas.clear();
                        }
                        // A short page ends paging: 12 items gives count < 20 true, so the footer
                        // reports no more data; exactly 20 items leaves paging on even if the next
                        // page comes back empty.
                        finishRefresh(loadType, count < 20);
                        mDatas.addAll(temps);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        finishRefresh(loadType, true);
                    }
                } else {
                    // No data: the pull ends, with nothing further to load.
                    finishRefresh(loadType, true);
                }
                // Visibility follows the whole list, not this page: an empty load-more keeps
                // existing rows shown, and only when nothing is loaded at all is the list hidden
                // and the NoData panel shown.
                if (null == mDatas || mDatas.isEmpty()) {
                    refreshLayout.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    loadingPanel.setVisibility(View.VISIBLE);
                    loadingPanel.setLoadingState(ListEmptyView.LoadingState.NoData);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.VISIBLE);
                    loadingPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable, ProxyInfo proxyInfo) {
                // The next pull-up asks for the page that failed.
                if (loadType == 3)
                    curPage--;
                // false keeps paging enabled so the user can pull again after the error.
                finishRefresh(loadType, false);
                ToastUtils.show(msg);
                // The Failed state, and with it tap-to-retry, is set only while the panel is on
                // screen; with rows showing, the toast is the only sign of failure.
                if (loadingPanel.getVisibility() == View.VISIBLE)
                    loadingPanel.setLoadingState(ListEmptyView.LoadingState.Failed);
            }
        });
    }

    /**
     * Runs on the main thread because it changes the list and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void updatePlayCount(MicroClassEvent event) {
        if (null != mDatas && mDatas.size() > 0 && clickItemPos >= 0 && clickItemPos < mDatas.size()) {
            MicroClassEntity microClassEntity = mDatas.get(clickItemPos);
            // Counts only when the event is for the row last opened here; a visit count of "7"
            // becomes "8" and just that row is redrawn.
            if (microClassEntity.mv_id.equals(event.id)) {
                microClassEntity.mv_visitCount = (StringUtils.fromStringToInt(microClassEntity.mv_visitCount) + 1) + "";
                mAdapter.notifyItemChanged(clickItemPos);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
