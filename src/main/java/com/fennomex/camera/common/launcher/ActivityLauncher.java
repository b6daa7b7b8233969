/*
 * A single shared instance turns a page number into an activity start; only PAGE_CONTACT_US is
 * handled.
 */
package com.fennomex.camera.common.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fennomex.camera.lite.activites.ContactUsActivity;

/** Opens app pages by number: 2 = contact us. */
public final class ActivityLauncher {
    public static final ActivityLauncher INSTANCE = new ActivityLauncher();
    public static final int PAGE_CONTACT_US = 2;

    private ActivityLauncher() {
    }

    public void launch(Context context, int page) {
        // Any other number returns without starting anything.
        if (page != PAGE_CONTACT_US) {
            return;
        }
        Intent intent = new Intent(context, ContactUsActivity.class);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
