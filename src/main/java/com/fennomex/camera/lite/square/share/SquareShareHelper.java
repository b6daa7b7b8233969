/*
 * Opens the app's share dialog for a mission or an artifact by filling in a
 * ShareDialogActivity.Builder and showing it. Each method returns without showing anything when
 * there is nothing to share: no usable URL for a mission, or no thumbnail for an artifact.
 */
package com.fennomex.camera.lite.square.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennomex.camera.lite.socialshare.common.ShareDialogActivity;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.config.SquareConfig;

public class SquareShareHelper {
    /**
     * The mission's own share URL is used first, and the configured default only when that is
     * empty; if both are empty, nothing is shown. The chosen URL goes both into the formatted
     * share text and into the builder's share URL.
     */
    public static void shareMission(@NonNull Context context, @NonNull Mission mission) {
        String shareUrl;
        if (!TextUtils.isEmpty(mission.shareUrl)) {
            shareUrl = mission.shareUrl;
        } else {
            shareUrl = SquareConfig.getDefaultShareUrl();
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        String shareText = context.getString(R.string.mission_share_text, mission.name, shareUrl);

        ShareDialogActivity.Builder builder = ShareDialogActivity.Builder.create("community_activity_detail");
        builder.setShareText(shareText);
        builder.setImageUrl(mission.thumbnailUrl);
        builder.setShareUrl(shareUrl);
        builder.setShareImage(false);
        builder.setContentId(String.valueOf(mission.id));
        builder.show(context);
    }

    /**
     * An artifact is shared by image URL and content id only, with no text or share URL set.
     */
    public static void shareArtifact(@NonNull Context context, @NonNull Artifact artifact) {
        if (TextUtils.isEmpty(artifact.thumbnailUrl)) {
            return;
        }
        ShareDialogActivity.Builder builder = ShareDialogActivity.Builder.create("community_production_card");
        builder.setImageUrl(artifact.thumbnailUrl);
        builder.setContentId(String.valueOf(artifact.id));
        builder.show(context);
    }
}
