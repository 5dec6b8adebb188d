/*
 * Renders WatchMemsEntity members as rows with an avatar, a display name, an optional watch
 * percentage with last-watched time, and a divider. The avatar size is worked out once in the
 * constructor and reused for every row to request a scaled image. Each bind sets the visibility of
 * both the progress views and the divider on every path. This keeps recycled holders from carrying
 * over state from an earlier row. The divider is hidden only under the final row.
 */
package com.renroria.bbteacher.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hhixtech.lib.base.BaseApplication;
import com.hhixtech.lib.utils.CalculateImageSize;
import com.hhixtech.lib.utils.DensityUtils;
import com.hhixtech.lib.utils.ImageFetcher;
import com.hhixtech.lib.utils.TimeUtils;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.WatchMemsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频观看情况
 */
public class VideoWatchedAdapter extends RecyclerView.Adapter<VideoWatchedAdapter.ViewHolder> {
    private List<WatchMemsEntity> mDatas = new ArrayList<>();
    /**
     * 34dp converted to pixels once, from the application context. It is used as both the width
     * and the height of the requested avatar image.
     */
    private int headerWidth = 0;

    public VideoWatchedAdapter(List<WatchMemsEntity> datas) {
        this.mDatas = datas;
        headerWidth = DensityUtils.dp2px(BaseApplication.getInstance(),34);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_watched, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mDatas == null
                || position < 0 || position >= mDatas.size())
            return;
        WatchMemsEntity memsEntity = mDatas.get(position);
        if (null == memsEntity)
            return;
        // Asks for a square avatar of headerWidth pixels, with head_default as the fallback
        // drawable, and passes 2dp in pixels as the final argument.
        ImageFetcher.loadImage(CalculateImageSize.getImageConvery(memsEntity.avatar,headerWidth,headerWidth),
                holder.iv_header,R.drawable.head_default, DensityUtils.dp2px(BaseApplication.getInstance(),2));

        // The markname wins when it is non-empty. Otherwise realname is used, and if both are
        // empty the text is set to "" so a recycled row does not keep an old name.
        if(TextUtils.isEmpty(memsEntity.markname)){
            holder.tv_name.setText(TextUtils.isEmpty(memsEntity.realname)?"":memsEntity.realname);
        }else{
            holder.tv_name.setText(memsEntity.markname);
        }
        // The progress text and the time are shown or hidden together. An empty percentage and the
        // literal "0" are treated the same and hide both views.
        if(TextUtils.isEmpty(memsEntity.v_percent)) {
            holder.tv_progress.setVisibility(View.GONE);
            holder.tv_last_view.setVisibility(View.GONE);
        }else{
            if("0".equals(memsEntity.v_percent)) {
                holder.tv_progress.setVisibility(View.GONE);
                holder.tv_last_view.setVisibility(View.GONE);
            }else{
                holder.tv_progress.setVisibility(View.VISIBLE);
                holder.tv_last_view.setVisibility(View.VISIBLE);
                holder.tv_progress.setText("观看了"+memsEntity.v_percent+"%");
                // v_date is read as a numeric string and parsed to a long before TimeUtils formats
                // it.
                holder.tv_last_view.setText(TimeUtils.getExactlyTime(Long.valueOf(memsEntity.v_date)));
            }
        }
        // Only the last row hides its divider. For example, with 5 members only position 4 has no
        // divider.
        if(position==mDatas.size()-1){
            holder.view_divider.setVisibility(View.GONE);
        }else{
            holder.view_divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_header;
        public TextView tv_name;
        public TextView tv_progress;
        public TextView tv_last_view;
        public View view_divider;

        public ViewHolder(View view) {
            super(view);
            iv_header = view.findViewById(R.id.iv_header);
            tv_name = view.findViewById(R.id.tv_name);
            tv_progress = view.findViewById(R.id.tv_progress);
            tv_last_view = view.findViewById(R.id.tv_last_view);
            view_divider = view.findViewById(R.id.divider);
        }
    }
}
