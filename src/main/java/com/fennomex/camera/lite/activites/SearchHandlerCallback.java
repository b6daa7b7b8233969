/*
 * Starts a tag search when its Handler delivers message 0, passing msg.obj as the keyword to
 * TagPickActivity.startSearch.
 */
package com.fennomex.camera.lite.activites;

import android.os.Handler;
import android.os.Message;

/** Message 0 carries the keyword of a search to start. */
class SearchHandlerCallback implements Handler.Callback {
    private final TagPickActivity activity;

    SearchHandlerCallback(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves other message codes, and messages arriving after the activity
        // starts finishing, to the Handler's own handling.
        if (msg.what != 0 || activity.isFinishing()) {
            return false;
        }
        // msg.obj must be a String, or the cast throws.
        TagPickActivity.startSearch(activity, (String) msg.obj);
        return true;
    }
}
