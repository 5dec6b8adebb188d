/*
 * Binds a list of WatchVideoEntity rows to RecyclerView items that show each class name and how
 * many in it watched. The constructor stores the list and the click listener. getItemCount and
 * onBindViewHolder both read that stored list, and a null list, an out-of-range position or a null
 * row leaves the item unbound instead of throwing. Clicks are passed to the listener along with
 * the row's position.
 */
package com.renroria.bbteacher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hhixtech.lib.utils.StringUtils;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.WatchVideoEntity;
import com.renroria.bbteacher.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级家长观看视频数量列表
 */
public class ClassWatchAdapter extends RecyclerView.Adapter<ClassWatchAdapter.ViewHolder> {
    private List<WatchVideoEntity> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickLitener;

    /**
     * The list is kept by reference, so later changes to the caller's list appear only after the
     * adapter is notified.
     */
    public ClassWatchAdapter(List<WatchVideoEntity> datas, OnItemClickListener listener) {
        this.mDatas = datas;
        this.mOnItemClickLitener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_watch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Guards against a null or shorter list, so a stale position leaves the holder untouched
        // instead of throwing.
        if (mDatas == null || mDatas.isEmpty() || position < 0 || position >= mDatas.size())
            return;
        final WatchVideoEntity videoEntity = mDatas.get(position);
        if (null == videoEntity)
            return;

        holder.class_name.setText(videoEntity.classname == null ? "" : videoEntity.classname);
        // Three cases, checked in order: 0 watchers gives the "none" text, watchnum equal to
        // classnum gives the "all" text, and any other count is formatted in. For example, 12 of
        // 30 passes "12" to the format string. An empty class (0 of 0) hits the first branch.
        if(videoEntity.watchnum==0) {
            holder.watch_num.setText(R.string.weike_watch_none);
        }else if(videoEntity.watchnum==videoEntity.classnum){
            holder.watch_num.setText(R.string.weike_watch_all);
        }else{
            holder.watch_num.setText(String.format(StringUtils.getString(R.string.weike_watch_num),videoEntity.watchnum+""));
        }

        // 点击时如果设置了回调，则回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Reports the position captured when this holder was bound, along with the
                    // clicked view.
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never asked for a row.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView class_name;
        public TextView watch_num;
        public ViewHolder(View view) {
            super(view);
            class_name = view.findViewById(R.id.class_name);
            watch_num = view.findViewById(R.id.watch_num);
        }
    }
}
