// Small working replacement of SmartRefreshLayout 1.x's RefreshFooter: the view shown below the
// content while a load-more runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
