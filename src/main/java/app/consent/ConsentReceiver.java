package app.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrelin.manager.api.GdprModule;

import java.util.ArrayList;

/**
 * Receives the consent screen's result: result 0 reports the agreed modules, any other result
 * reports the rejected ones as cancelled. The receiver then unregisters itself.
 */
class ConsentReceiver extends BroadcastReceiver {
    private final ConsentCallback callback;

    ConsentReceiver(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean agreed = intent.getIntExtra("result", 1) == 0;
        ArrayList<GdprModule> modules = intent.getParcelableArrayListExtra(agreed ? "agree_feature" : "reject_feature");
        GdprConsent.unregisterReceiver2(context, intent.getLongExtra("time_key", 0L));
        if (callback != null) {
            callback.onResult(!agreed, GdprConsent.toConsentItems(modules == null ? new ArrayList<>() : modules));
        }
    }
}
