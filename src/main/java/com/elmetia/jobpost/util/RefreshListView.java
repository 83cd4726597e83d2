/*
 * A ListView with a pull-to-refresh header and a load-more footer, both hidden by a negative top
 * padding equal to their own measured height. While the list is at its top, onTouchEvent moves the
 * header's padding with the finger and picks the pull state from the padding's sign. On release it
 * either hides the header or enters the refreshing state, where updateState calls
 * OnRefreshListener.onRefresh. Dragging at the last row reveals the footer and calls onLoadMore
 * once. The caller ends each phase with finishRefresh or finishLoadMore, which hide the views
 * again and clear the state that blocks further triggers.
 */
package com.elmetia.jobpost.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmetia.jobpost.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView {
    /**
     * Y of the previous touch event, reset on every move so that each move adds only its own delta
     * to the header padding.
     */
    private int mStartY;
    private View mHeaderView;
    private int mHeaderViewHeight;
    private View mFooterView;
    private int mFooterViewHight;

    enum PullState {
        pull2Refresh("下拉刷新"), release2Refresh("松开刷新"), refreshing("正在刷新");
        String state;

        PullState(String state) {
            this.state = state;
        }
    }

    /**
     * While this is refreshing, every touch goes straight to ListView and no new pull can start.
     */
    private PullState mCurrentSate = PullState.pull2Refresh;
    /**
     * The arrow's last animated direction, so a rotation runs once per change of state rather than
     * on every move.
     */
    private PullState mPreState = PullState.pull2Refresh;
    private ProgressBar mPbHeader;
    private ImageView mIvArrow;
    private TextView mTvUpdateTime;
    private TextView mTvState;
    private OnRefreshListener mOnRefreshListener;
    /**
     * True from the onLoadMore call until finishLoadMore, which blocks repeated load-more calls.
     */
    private boolean isLoadMore;
    /**
     * Stays null until the first finishRefresh, and while it is null the header shows the
     * never-refreshed text.
     */
    private Date updateDate;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderView(context);
        initFooterView(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is dropped and the two-argument constructor builds the header and footer.
        this(context, attrs);
    }

    private void initFooterView(Context context) {
        mFooterView = LayoutInflater.from(context).inflate(R.layout.footer_layout, this, false);

        // measure(0, 0) passes UNSPECIFIED specs, which gives the layout's natural height before
        // the list has laid anything out.
        mFooterView.measure(0, 0);
        mFooterViewHight = mFooterView.getMeasuredHeight();

        mFooterView.setPadding(0, -mFooterViewHight, 0, 0);
        addFooterView(mFooterView);
    }

    private void initHeaderView(Context context) {
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.header_layout, this,false);
        mPbHeader = (ProgressBar) mHeaderView.findViewById(R.id.pb_header);
        mIvArrow = (ImageView) mHeaderView.findViewById(R.id.iv_arrow);
        mTvUpdateTime = (TextView) mHeaderView.findViewById(R.id.tv_update_time);
        mTvState = (TextView) mHeaderView.findViewById(R.id.tv_state);
        addHeaderView(mHeaderView);

        mHeaderView.measure(0, 0);//测量头部高度
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        // For example, a header measured at 120px gets a paddingTop of -120 and is fully hidden,
        // while a padding of 0 shows it exactly.
        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);

        mPbHeader.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCurrentSate == PullState.refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Worked example with a 120px header: a drag of 50px down moves padding from -120
                // to -70 (pull2Refresh), and another 80px takes it to 10, which is above 0
                // (release2Refresh).
                int activeY = (int) ev.getY();
                int offset = activeY - mStartY;//滑动偏移量
                mStartY = activeY;

                int currentPadding = mHeaderView.getPaddingTop() + offset;//当前应有的paddingTop

                if (getFirstVisiblePosition() == 0) {
                    // Dragging up past the hidden position clamps the header and lets ListView
                    // scroll normally.
                    if (currentPadding < -mHeaderViewHeight) {
                        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);
                        return super.onTouchEvent(ev);
                    } else {
                        mHeaderView.setPadding(0, currentPadding, 0, 0);
                        if (currentPadding > 0) {
                            mCurrentSate = PullState.release2Refresh;
                        } else {
                            mCurrentSate = PullState.pull2Refresh;
                        }
                        updateState();
                        // Consuming the event keeps ListView from scrolling while the header is
                        // being pulled.
                        return true;//终止事件传递
                    }

                } else if (getLastVisiblePosition() == getAdapter().getCount() - 1 && !isLoadMore) {
                    mFooterView.setPadding(0,0,0,0);
                    if(mOnRefreshListener!=null){
                        mOnRefreshListener.onLoadMore();
                        // The flag is set only when a listener exists, so with no listener the
                        // footer is shown again on later moves.
                        isLoadMore=true;
                    }
                } else {
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a release that ends a pull (the header partly or fully shown) is kept from
                // the list; a tap or an upward scroll reaches it, so clicks and flings work.
                if (getFirstVisiblePosition() == 0 && mHeaderView.getPaddingTop() > -mHeaderViewHeight) {
                    if (mCurrentSate == PullState.pull2Refresh) {
                        // Released before the padding passed 0, so the header slides back to
                        // hidden.
                        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);
                    } else if (mCurrentSate == PullState.release2Refresh) {
                        mHeaderView.setPadding(0, 0, 0, 0);
                        // The updateState call below sees refreshing and calls onRefresh once,
                        // since later touches return early at the top.
                        mCurrentSate = PullState.refreshing;
                    }
                    updateState();
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }

        }
        return super.onTouchEvent(ev);
    }

    /**
     * 根据状态来刷新UI
     */
    private void updateState() {
        //刷新状态
        mTvState.setText(mCurrentSate.state);

        if (updateDate == null) {
            mTvUpdateTime.setText("还未刷新过");
        } else {
            mTvUpdateTime.setText("上次更新时间：" + getDateString(updateDate));
        }

        switch (mCurrentSate) {
            case pull2Refresh:
                mPbHeader.setVisibility(INVISIBLE);
                mIvArrow.setVisibility(View.VISIBLE);
                if (mPreState == PullState.release2Refresh) {
                    // Turns the arrow back from 180 to 360 degrees only when moving out of
                    // release2Refresh.
                    ObjectAnimator.ofFloat(mIvArrow, "rotation", 180f, 360f).setDuration(500).start();
                    mPreState=PullState.pull2Refresh;
                }
                break;
            case release2Refresh:
                mPbHeader.setVisibility(INVISIBLE);
                mIvArrow.setVisibility(VISIBLE);
                if (mPreState == PullState.pull2Refresh) {
                    ObjectAnimator.ofFloat(mIvArrow, "rotation", 0f, 180f).setDuration(500).start();
                    mPreState=PullState.release2Refresh;
                }
                break;
            case refreshing:
                mPbHeader.setVisibility(VISIBLE);
                mIvArrow.setVisibility(INVISIBLE);
                ObjectAnimator.ofFloat(mIvArrow, "rotation", 180f, 360f).setDuration(500).start();
                //使用接口方式回调下拉刷新函数
                if(mOnRefreshListener!=null){
                    mOnRefreshListener.onRefresh();
                }
                break;
        }
    }

    /**
     * 设置刷新与加载的回调接口
     * @param onRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }


    public interface OnRefreshListener {
        /**下拉刷新*/
        void onRefresh();
        /**上拉加载*/
        void onLoadMore();
    }

    /**
     * 回到初始位置
     */
    public void finishRefresh(){
        // updateState is not called here, so the new status text and update time appear on the
        // next pull.
        mCurrentSate = PullState.pull2Refresh;
        mPreState = PullState.pull2Refresh;

        mHeaderView.setPadding(0,-mHeaderViewHeight,0,0);
        updateDate=new Date();
    }



    public void finishLoadMore(){
        // Hides the footer again, and clearing isLoadMore lets the next drag at the last row
        // trigger onLoadMore.
        mFooterView.setPadding(0,-mFooterViewHight,0,0);
        isLoadMore = false;
    }




    private String getDateString(Date updateDate) {
        // A new formatter on each call prints the time in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(updateDate);
    }

}
