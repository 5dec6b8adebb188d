// Small working replacement of SmartRefreshLayout 1.x's layout: one content child, the header above
// it, the footer below. Dragging the content down at its top shows the header and, released past
// 60 dp, calls onRefresh; dragging it up at its end does the same with the footer and onLoadMore,
// unless there is no more data. The finish calls hide them again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    // The content follows the finger at half its speed.
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mTriggerDistance;

    private View mContent;
    private View mHeader;
    private View mFooter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    // 1 while the header is pulled down, -1 while the footer is pulled up, 0 otherwise.
    private int mDrag;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
    }

    public void setRefreshHeader(RefreshHeader header) {
        mHeader = addEdgeView(header.getView());
    }

    public void setRefreshFooter(RefreshFooter footer) {
        mFooter = addEdgeView(footer.getView());
    }

    private View addEdgeView(View view) {
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    // Loading more when the content reaches its end is not done here: nothing to turn off.
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            moveTo(0);
        }
    }

    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    child == mContent ? heightMeasureSpec : MeasureSpec.UNSPECIFIED);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mContent.layout(0, 0, r - l, b - t);
        // Out of sight until the content is moved.
        mHeader.layout(0, -mHeader.getMeasuredHeight(), r - l, 0);
        mFooter.layout(0, b - t, r - l, b - t + mFooter.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            mDrag = dragFor(ev.getY() - mDownY);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        int action = ev.getActionMasked();
        // Events no child took come here without passing onInterceptTouchEvent.
        if (mDrag == 0 && !onInterceptTouchEvent(ev)) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            moveTo((mDrag > 0 ? Math.max(0, dy) : Math.min(0, dy)) * DRAG_RATE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP && mDrag * dy * DRAG_RATE >= mTriggerDistance) {
                start();
            } else {
                moveTo(0);
            }
            mDrag = 0;
        }
        return true;
    }

    // Which way a move of dy px drags: down only when the content can't scroll up, up only when it
    // can't scroll down and more data may follow; none while a refresh or a load-more runs.
    private int dragFor(float dy) {
        if (mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return 0;
        }
        if (dy > 0 && !mContent.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && !mNoMoreData && !mContent.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void start() {
        if (mDrag > 0) {
            mRefreshing = true;
            moveTo(mHeader.getMeasuredHeight());
            mOnRefreshListener.onRefresh(this);
        } else {
            mLoading = true;
            moveTo(-mFooter.getMeasuredHeight());
            mOnLoadMoreListener.onLoadMore(this);
        }
    }

    // An edge view shows while pulled into sight or while its work runs.
    private void moveTo(float offset) {
        mContent.setTranslationY(offset);
        moveEdge(mHeader, offset, offset > 0 || mRefreshing);
        moveEdge(mFooter, offset, offset < 0 || mLoading);
    }

    private static void moveEdge(View edge, float offset, boolean shown) {
        edge.setTranslationY(offset);
        edge.setVisibility(shown ? VISIBLE : GONE);
    }
}
