/*
 * A dialog fragment that shows a title and a message taken from its arguments and reports its
 * continue action to an OnContinueClickListener. Create it through newInstance, because
 * onCreateView reads both strings back from the argument bundle, and a fragment made without
 * arguments would fail there. The view binding made in onCreateView is released in onDestroyView,
 * once for each view created.
 */
package com.selbevex.xec.ui.splash.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selbevex.xec.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A popup with a title, a message and a continue button; only the button closes it.
 */
public class SplashDialogFragment extends DialogFragment {

    TextView txtSplashDialogTitle;
    TextView txtSplashDialogMessage;
    Button btnContinue;

    private OnContinueClickListener mOnContinueClickListener;
    private Unbinder mUnbinder;

    public static SplashDialogFragment newInstance(String title, String message) {
        SplashDialogFragment fragment = new SplashDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        // Stored on the fragment before it is shown, so the back key and outside taps never
        // dismiss its dialog.
        fragment.setCancelable(false);
        return fragment;
    }

    public void setOnContinueClickListener(OnContinueClickListener listener) {
        mOnContinueClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_splash, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        txtSplashDialogTitle.setText(getArguments().getString("title"));
        txtSplashDialogMessage.setText(getArguments().getString("message"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the view is torn down, matching the bind done in onCreateView.
        mUnbinder.unbind();
    }

    /**
     * Does nothing without a listener; the fragment does not dismiss itself here, so closing is up
     * to the listener.
     */
    void onViewClicked() {
        if (mOnContinueClickListener != null) {
            mOnContinueClickListener.onContinueClick();
        }
    }

    public interface OnContinueClickListener {
        void onContinueClick();
    }
}
