/*
 * Binds micro-class entries to item_micro_class rows: a thumbnail, a title, a watch count, and
 * either a duration or a size. Row taps go to the listener by position. The adapter keeps the list
 * reference it was given, so it shows that list's current contents.
 */
package com.renroria.bbteacher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hhixtech.lib.utils.ImageFetcher;
import com.hhixtech.lib.utils.StringUtils;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.MicroClassEntity;
import com.renroria.bbteacher.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的微课列表
 */
public class MicroClassAdapter extends RecyclerView.Adapter<MicroClassAdapter.ViewHolder> {
    /**
     * The empty default is replaced by the constructor argument, which may be null; a null list
     * shows no rows.
     */
    private List<MicroClassEntity> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickLitener;

    public MicroClassAdapter(List<MicroClassEntity> datas, OnItemClickListener listener) {
        this.mDatas = datas;
        this.mOnItemClickLitener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_micro_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Returns early for a null list, a position outside it, or a null entry, leaving the
        // recycled row as it was.
        if (mDatas == null || position < 0 || position >= mDatas.size())
            return;
        MicroClassEntity entity = mDatas.get(position);
        if (null == entity)
            return;

        ImageFetcher.loadImage(entity.imgurl, holder.iv_thumb, R.drawable.placeholder_photo, 0);
        holder.tv_title.setText(entity.mv_title == null ? "" : entity.mv_title);
        // A missing visit count shows as 0 in the weike_watch_count format.
        String count = entity.mv_visitCount == null ? "0" : entity.mv_visitCount;
        holder.tv_count.setText(String.format(StringUtils.getString(R.string.weike_watch_count), count));
        // 有时长显示时长，否则显示大小
        if (!TextUtils.isEmpty(entity.length)) {
            holder.tv_length.setText(entity.length);
        } else {
            // With neither length nor size, the text is emptied, clearing whatever a recycled row
            // showed.
            holder.tv_length.setText(entity.size == null ? "" : entity.size);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Reports the position this row was bound at.
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the guard in onBindViewHolder.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_thumb;
        public TextView tv_title;
        public TextView tv_count;
        public TextView tv_length;

        public ViewHolder(View view) {
            super(view);
            // Looks up the four views once per row, so binding does not search the view tree
            // again.
            iv_thumb = view.findViewById(R.id.iv_thumb);
            tv_title = view.findViewById(R.id.tv_title);
            tv_count = view.findViewById(R.id.tv_count);
            tv_length = view.findViewById(R.id.tv_length);
        }
    }
}
