/*
 * Builds its layout in code: onCreateView creates a spinner, a message and an ad container, and
 * apply() copies the fields message, loading and ad into them. Every public call changes the
 * fields first and then calls apply(). apply() returns early while messageView is null.
 * showResultWithAd ends loading, replaces both the message and the ad, and makes the dialog
 * cancelable.
 */
package com.fennomex.camera.lite.ad.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.galvalor.stark.openapi.NativeAd;

/**
 * Progress dialog of a long file operation: shows the message with a spinner, then the result
 * text, optionally with an ad card below it (the dialog then stays until dismissed). Calls made
 * before the view exists are applied once it is created.
 */
public class SavingDialog extends DialogFragment {
    private ProgressBar progressBar;
    private TextView messageView;
    private FrameLayout adContainer;
    private String message;
    private boolean loading;
    private NativeAd ad;

    /**
     * The message goes in the arguments Bundle. onCreateView reads it from there only when no
     * newer message has been set.
     */
    public static SavingDialog newInstance(String message, boolean cancelable) {
        SavingDialog dialog = new SavingDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A result set by showResult before the view exists takes the place of the argument
        // message.
        if (message == null && getArguments() != null) {
            message = getArguments().getString("message");
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 16dp in pixels (for example, 48 at density 3). It is used as padding around the content
        // and above the message.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(inflater.getContext());
        messageView = new TextView(inflater.getContext());
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, pad, 0, 0);
        adContainer = new FrameLayout(inflater.getContext());
        root.addView(progressBar);
        root.addView(messageView);
        root.addView(adContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        apply();
        return root;
    }

    private void apply() {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The container is cleared on every call, so repeated calls never stack ad cards. A new
        // LargeBADView is then built for the current ad.
        adContainer.removeAllViews();
        if (ad != null) {
            LargeBADView adView = new LargeBADView(adContainer.getContext());
            adContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            adView.setNativeAd(ad);
        }
    }

    public void startLoading() {
        loading = true;
        apply();
    }

    public void startAnimation() {
        startLoading();
    }

    public void showResult(String result) {
        showResultWithAd(null, result);
    }

    public void showResultWithAd(NativeAd nativeAd, String result) {
        loading = false;
        message = result;
        ad = nativeAd;
        // Once a result is shown, the user may dismiss the dialog, even if it was created
        // non-cancelable.
        setCancelable(true);
        apply();
    }
}
