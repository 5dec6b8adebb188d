// Small working replacement of SmartRefreshLayout 1.x's layout, written from the calls the app
// makes: it holds one content child (from the layout XML) with the header above it and the footer
// below it. Dragging the content down while it is at its top shows the header and, once released
// past the trigger distance, calls onRefresh; dragging it up while it is at its end shows the
// footer and calls onLoadMore, unless there is no more data. The finish calls hide them again.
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
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    /**
     * The content follows the finger at half its speed.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    /**
     * How far (px) the content must have moved when the finger is lifted to start a refresh or a
     * load-more: 60 dp.
     */
    private final int mTriggerDistance;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Kept only: loading more when the content reaches its end is not done by this replacement.
     */
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mDrag = DRAG_NONE;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addEdgeView(header.getView());
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addEdgeView(footer.getView());
    }

    private void addEdgeView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec = child == mContent
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), bottom);
        }
        // The header sits just above the content and the footer just below it, out of sight
        // until the content is moved.
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mDrag = dragFor(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    mDrag = dragFor(dy);
                }
                if (mDrag == DRAG_DOWN) {
                    moveTo(Math.max(0, dy) * DRAG_RATE);
                } else if (mDrag == DRAG_UP) {
                    moveTo(Math.min(0, dy) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDrag == DRAG_DOWN && dy * DRAG_RATE >= mTriggerDistance) {
                    startRefresh();
                } else if (mDrag == DRAG_UP && -dy * DRAG_RATE >= mTriggerDistance) {
                    startLoadMore();
                } else if (mDrag != DRAG_NONE) {
                    moveTo(0);
                }
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != DRAG_NONE) {
                    moveTo(0);
                }
                mDrag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Which way a vertical move of dy (px) drags the layout: down only when the content can't
     * scroll up any more, up only when it can't scroll down and more data may follow; none while
     * a refresh or a load-more runs.
     */
    private int dragFor(float dy) {
        if (mRefreshing || mLoading || mContent == null || Math.abs(dy) <= mTouchSlop) {
            return DRAG_NONE;
        }
        if (dy > 0 && !mContent.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        if (dy < 0 && !mNoMoreData && !mContent.canScrollVertically(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    private void startRefresh() {
        mRefreshing = true;
        moveTo(mHeader != null ? mHeader.getView().getMeasuredHeight() : 0);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        moveTo(mFooter != null ? -mFooter.getView().getMeasuredHeight() : 0);
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Moves the content (and the header and footer with it) by offset px: down for the header,
     * up for the footer. Each is shown while it is pulled into sight or its work runs.
     */
    private void moveTo(float offset) {
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.setTranslationY(offset);
            header.setVisibility(offset > 0 || mRefreshing ? VISIBLE : GONE);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.setTranslationY(offset);
            footer.setVisibility(offset < 0 || mLoading ? VISIBLE : GONE);
        }
    }
}
