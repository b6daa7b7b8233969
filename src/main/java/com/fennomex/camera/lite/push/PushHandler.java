/*
 * Implements the push callbacks of d_2. One a method opens ActivitiesActivity with a title and
 * URL, and another builds a c_2 with a drawable, a string and, on newer Android, channel values
 * chosen per notify id. The third forwards a deep link to DeepLinkActivity with the "fcm" tag. The
 * stored context is used for every launch.
 */
package com.fennomex.camera.lite.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.wasp.sdk.push.d.c_2;
import com.wasp.sdk.push.d_2;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.notification2.NotificationChannels;

public final class PushHandler implements d_2 {
    final Context context;

    public PushHandler(Context context) {
        this.context = context;
    }

    @Override
    public void a(String title, String url) {
        Intent intent = new Intent(context, ActivitiesActivity.class);
        // Starting an activity from a context that is not an Activity needs NEW_TASK, or Android
        // rejects the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    @Override
    public c_2 a(int notifyId) {
        c_2 config = new c_2();
        // Default drawable: ids 900000, 1000000 and 1100000 pick other drawables, and any unlisted
        // id keeps this one.
        config.a = R.drawable.ic_recommend_cutout;
        if (notifyId == 800000) {
            config.a = R.drawable.ic_recommend_cutout;
        } else if (notifyId == 900000) {
            config.a = R.drawable.ic_solid_bottom_sticker;
        } else if (notifyId == 1000000) {
            config.a = R.drawable.ic_solid_bottom_status;
        } else if (notifyId == 1100000) {
            config.a = R.drawable.ic_solid_bottom_face_swap;
        }

        config.b = com.nortetro.R.string.abc_action_bar_up_description;

        // Notification channels exist only from Android O, so older devices get no channel id or
        // channel value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            config.c = NotificationChannels.channelId(notifyId);
            config.d = NotificationChannels.createChannel(MainApplication.getAppContext(), config.c);
        }

        return config;
    }

    @Override
    public void a(String deepLink) {
        // Passes -1, the "fcm" tag and true unchanged to DeepLinkActivity.start.
        DeepLinkActivity.start(context, deepLink, -1, "fcm",true);
    }
}
