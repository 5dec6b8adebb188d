// Small working replacement of SmartRefreshLayout 1.x's RefreshLayout interface: the layout the
// listeners are handed (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
