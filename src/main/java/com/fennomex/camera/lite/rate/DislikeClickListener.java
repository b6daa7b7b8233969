/*
 * Handles the dislike button of the rate dialog. It closes the dialog and records the dislike
 * locally and as an event tagged with the dialog's source. It then opens a mail composer addressed
 * to the configured feedback address, with a subject built from the app name and the feedback
 * label.
 */
package com.fennomex.camera.lite.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.rate.config.FeedbackConfig;
import com.fennomex.camera.lite.rate.tracker.DislikeTracker;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.ToastUtils;

class DislikeClickListener implements  View.OnClickListener {
    final RateUsDialog dialog;
    DislikeClickListener(RateUsDialog dialog) {
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View v) {
        // Allowing state loss lets the dismiss go through even if the host has already saved its
        // state.
        dialog.dismissAllowingStateLoss();
        DislikeTracker.markDisliked(v.getContext());
        EventTracker.logAction(dialog.source, "dislike");
        Context context = v.getContext();
        String email =  FeedbackConfig.getInstance(context.getApplicationContext()).getFeedbackEmail();
        String subject = context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.feedback);
        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; when none exists,
            // startActivity throws and the catch shows a tip toast instead.
            Intent i_email = new Intent(android.content.Intent.ACTION_SENDTO);
            i_email.setData(Uri.parse("mailto:" + email));
            i_email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            dialog.startActivity(i_email);
        } catch (Exception e) {
            ToastUtils.showToast(context, R.string.rate_us_toast_tip);

        }
    }
}
