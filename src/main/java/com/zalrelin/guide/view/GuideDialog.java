/*
 * Registers each dialog as its own show, dismiss and cancel listener, so every guide dialog
 * updates a process-wide count of showing dialogs that isShowBlocked reads. A subclass that also
 * implements HomeKeyWatcher.OnHomePressedListener gets a home-key watcher while it is shown. The
 * inherited onHomePressed then dismisses it.
 */
package com.zalrelin.guide.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.zalrelin.guide.activity.HomeKeyWatcher;

/**
 * Base of the guide dialogs: shows getLayoutId(), calls initViews(), and while it is showing
 * blocks other guide dialogs and, for dialogs that listen for the home key, closes on home.
 */
public abstract class GuideDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    /**
     * Static, so shared by all guide dialogs; raised in onShow and lowered in onDismiss.
     */
    private static int showingCount;
    private HomeKeyWatcher homeKeyWatcher;

    public GuideDialog(Activity activity) {
        super(activity);
        setOnShowListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    public static boolean isShowBlocked() {
        return showingCount > 0;
    }

    public abstract int getLayoutId();

    protected abstract String getStatisticsName();

    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    public void onClick(View v) {
    }

    public void onHomePressed() {
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        showingCount++;
        if (this instanceof HomeKeyWatcher.OnHomePressedListener) {
            homeKeyWatcher = new HomeKeyWatcher(getContext());
            homeKeyWatcher.setOnHomePressedListener((HomeKeyWatcher.OnHomePressedListener) this);
            homeKeyWatcher.startWatch();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clamped at zero, so a dismissal without a counted show cannot drive the count negative.
        showingCount = Math.max(0, showingCount - 1);
        // Stopping and dropping the watcher here pairs with its start in onShow, so each show gets
        // a fresh watcher.
        if (homeKeyWatcher != null) {
            homeKeyWatcher.stopWatch();
            homeKeyWatcher = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
