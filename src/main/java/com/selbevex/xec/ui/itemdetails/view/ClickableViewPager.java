/*
 * Adds tap reporting to a ViewPager. Every touch goes to a gesture detector before normal
 * dispatch, and a confirmed single tap calls the listener with the index of the page shown.
 */
package com.selbevex.xec.ui.itemdetails.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A ViewPager that reports a tap with its current page.
 */
public class ClickableViewPager extends ViewPager {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Built in a field initializer, which runs after the super constructor, so getContext() is
     * already set.
     */
    private final GestureDetector mTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(getCurrentItem());
            return true;
        }
    });

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only watches. Its return value is ignored and super still gets every event,
        // so swiping keeps working.
        mTapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
