/*
 * Stand-in for BlurPopupWindow (com.kyleduo.blurpopupwindow.library), which no registry serves: a
 * popup laid over the activity on a dimmed background (no blur); a tap outside the content closes it.
 */
package com.kyleduo.blurpopupwindow.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurPopupWindow extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss(BlurPopupWindow popupWindow);
    }

    private OnDismissListener mOnDismissListener;

    public BlurPopupWindow(Context context, View contentView) {
        super(context);
        if (!(context instanceof Activity)) throw new IllegalArgumentException("BlurPopupWindow needs an Activity");
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setClickable(true);
        setOnClickListener(v -> dismiss());
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (mOnDismissListener != null) mOnDismissListener.onDismiss(this);
    }
}
