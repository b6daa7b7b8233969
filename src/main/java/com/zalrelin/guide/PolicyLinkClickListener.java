/*
 * Click listener for the policy link in a consent dialog. It only reports a "url" event under the
 * dialog's statistics name and does not open anything itself.
 */
package com.zalrelin.guide;

import android.view.View;

import com.zalrelin.core.stats.ConsentReporter;

class PolicyLinkClickListener implements View.OnClickListener {

    final PersonalizeAdConsent.PersonalizeAdConsentDialog dialog;

    PolicyLinkClickListener(PersonalizeAdConsent.PersonalizeAdConsentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConsentReporter.report(dialog.getStatisticsName(), "url");
    }
}
