/*
 * Turns an app link into a screen launch: callers build an intent aimed at this activity through
 * start or createPendingIntent, and onCreate reads it back, opens one target screen and finishes.
 * The caller's source tag travels under the "from_source" extra from the builder to onCreate and
 * on into most targets.
 */
package com.fennomex.camera.lite.activites;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fennomex.camera.lite.deeplink.Analytics;
import com.fennomex.camera.lite.puzzle.PuzzleActivity;
import com.fennomex.camera.lite.square.activity.SquareMainActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;

/**
 * Opens the screen an app link names (xapplink://package/page?...): take_photo, gallery_page,
 * collage, tools_setting, store, square_main; anything else opens the home screen.
 */
public class DeepLinkActivity extends Activity {
    /**
     * Puts the parsed link in the intent's data and the caller's tag in the "from_source" extra,
     * the same key onCreate reads back.
     */
    private static Intent intent(Context context, String link, String source) {
        return new Intent(context, DeepLinkActivity.class).setData(Uri.parse(link)).putExtra("from_source", source);
    }

    public static void start(Context context, String link, int requestCode, String source, boolean newTask) {
        Intent intent = intent(context, link, source);
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK; callers can also ask for a new task with
        // newTask.
        if (newTask || !(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A negative requestCode, or a context that is not an Activity, falls back to a plain
        // startActivity; for example, requestCode 5 from an Activity gets a result back.
        if (requestCode >= 0 && context instanceof Activity) ((Activity) context).startActivityForResult(intent, requestCode);
        else context.startActivity(intent);
    }

    public static PendingIntent createPendingIntent(Context context, String link, int requestCode, int flags) {
        // Notification taps are tagged "notification" and always start in a new task, because they
        // come from outside any activity.
        Intent intent = intent(context, link, "notification").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is always OR'ed into the caller's flags, so FLAG_UPDATE_CURRENT becomes
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String source = getIntent().getStringExtra("from_source");
        String page = data != null && Analytics.isDeepLink(data.toString()) ? data.getLastPathSegment() : null;
        if ("take_photo".equals(page)) {
            startActivity(new Intent(this, CameraActivity.class).setData(data).putExtra("from_source", source));
        } else if ("gallery_page".equals(page)) {
            startActivity(new Intent(this, GalleryActivity.class).setData(data).putExtra("from_source", source));
        } else if ("collage".equals(page)) {
            // A null source is passed here as "" rather than null.
            PuzzleActivity.Companion.start(this, source == null ? "" : source);
        } else if ("tools_setting".equals(page)) {
            startActivity(new Intent(this, ToolsSettingActivity.class).putExtra("from_source", source));
        } else if ("store".equals(page)) {
            // String.valueOf turns a null source into the text "null", so EXTRA_FROM is never
            // null.
            startActivity(new Intent(this, SolidStoreActivity.class).setData(data).putExtra("EXTRA_FROM", String.valueOf(source)));
        } else if ("square_main".equals(page)) {
            SquareMainActivity.start(this, source);
        } else {
            startActivity(new Intent(this, MenActivity.class));
        }
        // Every branch ends here, so this screen, which sets no layout, never stays in the back
        // stack behind the target.
        finish();
    }
}
