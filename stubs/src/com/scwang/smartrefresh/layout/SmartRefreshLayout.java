/*
 * Stand-in for SmartRefreshLayout's layout: a small working FrameLayout around one content child.
 * A vertical drag that the child cannot scroll any further is taken over: the child follows the
 * finger at half speed, and a release past the threshold at the top calls onRefresh, at the end
 * onLoadmore (when load-more is enabled). The state holds until finishRefresh/finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    /** How far (in pixels) the content must be pulled before a release triggers. */
    private final float threshold;
    private boolean enableLoadmore;
    private boolean loadmoreWhenNotFull;
    private boolean refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    /** +1 while pulling down at the top, -1 while pulling up at the end, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        loadmoreWhenNotFull = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Which pull a drag of dy may start: +1 down at the top, -1 up at the end, 0 none. */
    private int pullFor(float dy) {
        View child = content();
        boolean up = child != null && child.canScrollVertically(-1);
        boolean down = child != null && child.canScrollVertically(1);
        if (dy > touchSlop && !up && !refreshing && !loading && refreshListener != null) {
            return 1;
        }
        boolean notFull = !up && !down;
        if (dy < -touchSlop && !down && enableLoadmore && (!notFull || loadmoreWhenNotFull)
                && !refreshing && !loading && loadmoreListener != null) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullFor(ev.getY() - downY);
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(dy);
                }
                if (pull != 0 && child != null) {
                    child.setTranslationY(pull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child != null) {
                    child.animate().translationY(0).start();
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy / 2) >= threshold;
                if (released && pull > 0 && dy > 0) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (released && pull < 0 && dy < 0) {
                    loading = true;
                    loadmoreListener.onLoadmore(this);
                }
                pull = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
