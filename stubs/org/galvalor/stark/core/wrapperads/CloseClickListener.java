// Stand-in for the ad mediation SDK's close button of the interstitial activity.
package org.galvalor.stark.core.wrapperads;

import android.app.Activity;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
