/*
 * Gathers the promotion's helpers. They open the promoted app or its store page from the ad
 * configuration, and report the layout flag, membership and file sizes for its pages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.utils.AppFlags;

/**
 * Helpers of the photo clean-up promotion: it leads to the promoted image manager app.
 */
public class PromotionUtils {
    public static void openImageManager(Activity activity, int from) {
        AdConfigManager.Config config = AdConfigManager.getInstance().getConfig();
        // When the configured package is installed, its launch target opens. Otherwise the
        // download link opens with its channel.
        if (AdUtils.isAppInstalled(activity, config.getPackageName())) {
            AdUtils.launchApp(activity, config.getLaunchTarget());
        } else {
            AdUtils.openStore(activity, config.getDownloadUrl(), config.getDownloadChannel());
        }
    }

    public static boolean isFullScreen() {
        return AppFlags.isFullScreenLayoutEnabled();
    }

    /**
     * Membership alone decides; the context is never read.
     */
    public static boolean isAdFree(Context context) {
        return MemberManager.isMember();
    }

    /**
     * Units, rounding and locale follow the platform formatter, using the application context.
     */
    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(MainApplication.getContext(), bytes);
    }
}
