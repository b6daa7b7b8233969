/*
 * Looks for newly added pictures through ExtraPhotoLoader and reacts in two ways. When the app is
 * not running and notifications are on, a fresh picture in a screenshot bucket opens
 * ScreenShotActivity. Otherwise a periodic check posts a notification for new pictures outside the
 * camera and screenshot buckets, and reschedules itself as message 5 on a Handler. Three
 * timestamps persist in one SharedPreferences file: the last photo check and the last screenshot
 * in seconds, and the last stats report in milliseconds. checkNotifications is the entry point and
 * runs the stats report first.
 */
package com.fennomex.camera.lite.gallery.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.ScreenShotActivity;
import com.fennomex.camera.lite.globalprop.GlobalPropConfig;
import com.fennomex.camera.lite.reminder.config.ScreenshotConfig;
import com.fennomex.camera.lite.stats.EventReporter;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.DeviceUtils;
import com.fennomex.camera.lite.utils.NotificationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class PhotoNotifier implements Handler.Callback {

    private final boolean enabled = false;
    private static volatile PhotoNotifier instance;
    private final String defaultTitle = "";
    Context context;
    private final String prefsName = "AceNofity";
    private final String timeKey = "time";
    private Handler handler;
    /**
     * Set from ScreenshotConfig minutes times 60 on each checkNewPhotos, and used both to gate the
     * check and as the reschedule delay.
     */
    private long intervalSeconds = 0;
    private boolean active = false;

    /**
     * Returns -1 until checkNewPhotos saves a time for the first time.
     */
    private long getLastTime() {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong(timeKey, -1);
    }

    private long getLastScreenshotTime() {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong("LastScreenshotsTime", -1);
    }

    /**
     * Stored in milliseconds, unlike the other two timestamps, because it is compared with
     * System.currentTimeMillis directly.
     */
    private long getLastUploadTime() {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong("LastUploadGalleryTime", -1);
    }

    public PhotoNotifier() {
        context = MainApplication.getAppContext();
    }

    /**
     * The screenshot popup is skipped on devices from these makers.
     */
    private boolean isRestricted() {
        return DeviceUtils.isHuaweiDevice() || DeviceUtils.isMeizuDevice();
    }

    /**
     * Looks only at pictures added in the last 10 seconds and takes the first one in a screenshot
     * bucket whose time in seconds lies in (lastTime, now]. For example, with now 1000 and
     * lastTime 995, a picture at 998 qualifies but one at 995 does not. Saving now afterwards
     * stops the same screenshot from firing again.
     */
    private boolean tryNotifyScreenshot() {
        long lastTime = getLastScreenshotTime();
        long now = System.currentTimeMillis() / 1000;

        List<Picture> newList = ExtraPhotoLoader.queryPicturesSince(context, now - 10);
        Picture pic = null;
        for (int i = 0; i < newList.size(); i++) {
            if (newList.get(i).getDate().getTime() / 1000 <= now && newList.get(i).getDate().getTime() / 1000 > lastTime) {
                if (isScreenshotBucket(newList.get(i).getBucketName())) {
                    pic = newList.get(i);
                    newList.clear();
                    break;
                }
            }
        }

        if (pic != null) {
            saveLastScreenshotTime(now);
            ScreenShotActivity.launch(context, pic.getPath());

            Bundle bundle = new Bundle();
            bundle.putString("name_s", "screenshot_window_ui");
            StatsLogger.logEvent(67240565, bundle);

            return true;
        }

        return false;
    }

    /**
     * A screenshot popup ends the call without the new-photo check. The popup path requires the
     * app not to be running, notifications enabled in AppPreferences, and an allowed device. Both
     * paths also require f_2.c() to return true.
     */
    public void checkNotifications(Looper looper) {
        reportGalleryUpload();

        boolean app_run = AppUtils.isAppRunning(context);

        if (!app_run && AppPreferences.getInstance().isNotifyEnabled() && !isRestricted()) {
            if (com.zalrelin.core.f_2.c()) {
                boolean ok = tryNotifyScreenshot();
                if (ok) return;
            }
        }

        if (com.zalrelin.core.f_2.c()) {
            checkNewPhotos(looper);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null)
            switch (msg.what) {
                case 5:
                    checkNewPhotos(AlbumManager.getInstance().getLooper());
                    break;
                default:
                    break;
            }

        return false;
    }

    private void saveLastUploadTime(long time) {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Saved before the stats query, so a failed query still waits a full interval before
        // retrying.
        prefs.edit().putLong("LastUploadGalleryTime", time).commit();
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static PhotoNotifier getInstance() {
        if (instance == null) {
            synchronized (PhotoNotifier.class) {
                if (instance == null) {
                    instance = new PhotoNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * The Handler is bound to the first looper passed in, and later loopers are ignored. The delay
     * is converted to milliseconds, so a 30-minute interval gives 1800 s, which is 1,800,000 ms.
     */
    private void scheduleCheck(Looper looper) {
        if (active) {
            if (handler == null) {
                handler = new Handler(looper, this);
            }
            Message msg = handler.obtainMessage(5);
            handler.sendMessageDelayed(msg, intervalSeconds * 1000);
        }
    }

    public void reportGalleryUpload() {
        // The interval from GlobalPropConfig is in seconds, while both times are in milliseconds.
        // A missing time of -1 makes the first call report at once.
        if (GlobalPropConfig.getInstance(MainApplication.getAppContext()).isEnabled() && System.currentTimeMillis() - getLastUploadTime() > GlobalPropConfig.getInstance(MainApplication.getAppContext()).getIntervalSeconds() * 1000) {
            saveLastUploadTime(System.currentTimeMillis());
            long[] stats = new long[]{-1, -1};
            ExtraPhotoLoader.queryStats(MainApplication.getAppContext(), stats);
            // stats stays at -1 unless queryStats fills it, so nothing is reported when the query
            // gives no data.
            if (stats[0] >= 0) {
                Bundle bundle = new Bundle();
                bundle.putLong("pic_count_l", stats[0]);
                bundle.putLong("last_time_l", stats[1]);
                EventReporter.report(67273845, bundle);
            }
        }
    }

    /**
     * The first run seeds lastTime with now, so older pictures are never counted. With a non-zero
     * interval, that same run then finds 0 seconds elapsed and stops. A call made before the
     * interval is over schedules no follow-up. For example, with a 1800 s interval, lastTime 10000
     * and now 11900, 1900 ≥ 1800 and the check runs.
     */
    public void checkNewPhotos(Looper looper) {
        long lastTime = getLastTime();
        long now = System.currentTimeMillis() / 1000;
        if (lastTime == -1) {
            saveTime(now);
            lastTime = now;
        }

        active = ScreenshotConfig.getInstance(context).isEnabled();
        intervalSeconds = ScreenshotConfig.getInstance(context).getIntervalMinutes() * 60L;

        if (active && now - lastTime >= intervalSeconds) {
            final List<Picture> newList = ExtraPhotoLoader.queryPicturesSince(context, lastTime);
            final List<Picture> filteredPictures = new ArrayList<>();

            // Skips null pictures, pictures with no bucket, and the camera and screenshot buckets,
            // matched case-insensitively.
            for (Picture p : newList) {
                if (p == null) continue;
                final String name = p.getBucketName();
                if (name == null) continue;
                if (name.equalsIgnoreCase("camera")) {
                    continue;
                }
                if (name.equalsIgnoreCase("screenshots")) {
                    continue;
                }
                filteredPictures.add(p);
            }

            // Saved whether or not anything new was found, so the next query starts from this
            // moment.
            saveTime(new Date().getTime() / 1000);
            if (filteredPictures.size() > 0) {
                // The notification is built on the UI thread through bolts, whichever thread ran
                // this check.
                Task.call(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        showNewPhotosNotification(context, filteredPictures);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
            scheduleCheck(looper);
        }
    }


    private void saveTime(long time) {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putLong(timeKey, time).apply();
    }

    /**
     * Devices reported as Chinese accept a fixed localized bucket name or "screenshot"; all others
     * accept only "screenshots", ignoring case.
     */
    private boolean isScreenshotBucket(String bucket) {
        if (DeviceUtils.isChineseDevice()) {
            return bucket.equals("截屏") || bucket.equalsIgnoreCase("screenshot");
        } else {
            return bucket.equalsIgnoreCase("screenshots");
        }
    }

    private void saveLastScreenshotTime(long time) {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putLong("LastScreenshotsTime", time).apply();
    }

    final void showNewPhotosNotification(Context context, List<Picture> list) {
        int newPhotoCount = list.size();
        if (newPhotoCount > 0) {
            Resources resources = context.getResources();
            String tickerText = String.format(resources.
                getString(R.string.gallery_new_photos_title), newPhotoCount);
            String contentText = context.getString(R.string.gallery_new_photos_context);
            NotificationHelper.showNewPhotoNotification(newPhotoCount, tickerText, contentText, list);
        }
    }


}
