/*
 * Registers a StarkConsentReceiver on the application context for the three consent broadcast
 * actions it handles, so consent changes reach ConsentConfig while the process runs.
 */
package org.galvalor.stark.consent;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class ConsentReceiverRegistrar {

    private Context context ;

    private StarkConsentReceiver receiver;


    public ConsentReceiverRegistrar(Context context) {
        // Holding the application context keeps the registration from pinning an Activity.
        this.context = context.getApplicationContext();
        this.receiver=new StarkConsentReceiver();
    }


    public void register() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("fantasy.google.ad.agree");
            filter.addAction("fantasy.google.ad.disagree");
            filter.addAction("action.fantasy.agree");
            // From API 33 the export flag is passed, and RECEIVER_NOT_EXPORTED limits delivery to
            // broadcasts from within the app; older versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver,filter,Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver,filter);
            }
        }catch (Exception e){}
    }
}
