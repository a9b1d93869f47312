/*
 * Puts one shared click listener on each row view as it attaches to the list. On a tap it turns
 * the row back into its ViewHolder's adapter position for the OnItemClickListener. addTo is the
 * only way in, and it reuses the instance stored in the list's tag, so calling it again never adds
 * a second attach listener.
 */
package com.selbevex.xec.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selbevex.xec.R;

/**
 * Reports a tap on a RecyclerView's row with its adapter position. One instance per list, kept as
 * the list's tag.
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mOnClickListener = v -> {
            if (mOnItemClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                // The position is read at tap time, so it counts rows inserted or removed since
                // this row was bound.
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        };
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Runs for each row as it attaches, recycled ones included, and replaces any click
                // listener already set on the row view.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    /**
     * Returns this, so the call can be chained after addTo.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
