// Small working replacement of SmartRefreshLayout 1.x's RefreshLayout interface (the layout the
// listeners are handed): the calls that end a refresh or a load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
