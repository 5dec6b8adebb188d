/*
 * Callbacks for a tap and a long press on a list row, by position.
 */
package com.renroria.bbteacher.ui.listener;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
