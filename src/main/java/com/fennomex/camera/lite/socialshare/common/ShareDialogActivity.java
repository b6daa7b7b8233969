/*
 * Holds only a Builder that picks one text from the values it collected, sends it as plain text
 * through the system chooser and logs a share click with the source and content id. If no text can
 * be picked, nothing is sent or logged.
 */
package com.fennomex.camera.lite.socialshare.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennomex.camera.lite.stats.EventTracker;

/** Community sharing: the Builder collects what to share and hands it to the system share sheet. */
public final class ShareDialogActivity {
    /**
     * The constructor is private so the outer class is never instantiated; only the Builder is
     * used.
     */
    private ShareDialogActivity() {
    }

    public static final class Builder {
        private final String source;
        private String shareText;
        private String imageUrl;
        private String shareUrl;
        private boolean shareImage = true;
        private String contentId;

        private Builder(String source) {
            this.source = source;
        }

        /**
         * The source is fixed here and goes into the click event.
         */
        public static Builder create(String source) {
            return new Builder(source);
        }

        public Builder setShareText(String text) {
            shareText = text;
            return this;
        }

        public Builder setImageUrl(String url) {
            imageUrl = url;
            return this;
        }

        public Builder setShareUrl(String url) {
            shareUrl = url;
            return this;
        }

        public Builder setShareImage(boolean shareImage) {
            this.shareImage = shareImage;
            return this;
        }

        public Builder setContentId(String id) {
            contentId = id;
            return this;
        }

        public void show(Context context) {
            // The share text comes first, then the share URL, then the image URL only when
            // shareImage is true. For example, empty text, no URL and shareImage false give null,
            // and show returns without sending anything.
            String text = !TextUtils.isEmpty(shareText) ? shareText
                    : !TextUtils.isEmpty(shareUrl) ? shareUrl : shareImage ? imageUrl : null;
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof android.app.Activity)) {
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so the flag is added there.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
            // The click is logged only after startActivity returned for a non-empty text.
            EventTracker.logClick("share_btn", source, null, null, null, null, contentId);
        }
    }
}
