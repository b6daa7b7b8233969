/*
 * Dismisses the dialog first, so it is gone even when no store page can be opened, then stores the
 * like flag and logs it under the dialog's source.
 */
package com.fennomex.camera.lite.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.storage.prefs.DislikeTracker;

/** Records the like and opens the app's store page, in the store app if there is one. */
class LikeClickListener implements View.OnClickListener {
    private final RateUsDialog dialog;

    LikeClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        Context context = v.getContext();
        // RateManager.canShow reads this flag and no longer allows the dialog once it is set.
        DislikeTracker.setBoolean(context, "rate_liked", true);
        EventTracker.logAction(dialog.source, "like");
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // Lets the store page start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            try {
                context.startActivity(intent);
            } catch (RuntimeException ignored) {
            }
        }
    }
}
