/*
 * Builds one platform alert dialog in the constructor from the message's title and body. show and
 * dimiss both act on that same dialog.
 */
package com.dalrezo.message;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Offers a video message: its title and body, and a button that opens the video link.
 */
public class MessageVideoDialog {
    private final AlertDialog alertDialog;

    public MessageVideoDialog(final Context context, final Message message) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(message.getTitle())
                .setMessage(message.getBody())
                .setPositiveButton(Util.getString(context, "mes_center_video_dialog_play"), (dialog, which) -> {
                    // Tapping the button first reports the click if the app set analytics. It then
                    // opens the message's deep link with no activity class, so the link is simply
                    // viewed.
                    MessageAnalytics analytics = MessageCenter.get(context).getMessageAnalytics();
                    if (analytics != null) {
                        analytics.trackVideoClick("MSC_VIDEO_CLICK");
                    }
                    Util.openDeepLink(context, message.getDeepLink(), null);
                }).create();
    }

    void show() {
        alertDialog.show();
    }

    void dimiss() {
        // Dismisses only a showing dialog, so extra calls do nothing.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
