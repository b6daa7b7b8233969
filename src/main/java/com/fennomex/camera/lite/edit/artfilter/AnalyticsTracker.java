/*
 * Consent callback holding the filter and manual flag chosen when it was made. When the consent
 * flow returns, it applies them only if the stored consent check passes, and it ignores the
 * cancelled flag and the item list. isHandled returns false for every guard.
 */
package com.fennomex.camera.lite.edit.artfilter;

import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.zalrelin.manager.api.ConsentItem;

import java.util.List;

import app.consent.ConsentCallback;
import app.consent.ConsentGuard;
import app.consent.GdprConsent;

/**
 * Applies the chosen art filter once the user has given consent for it.
 */
class AnalyticsTracker implements ConsentCallback {
    final ArtFilterPanel panel;
    final Filter filter;
    final boolean manual;

    AnalyticsTracker(ArtFilterPanel panel, Filter filter, boolean manual) {
        this.panel = panel;
        this.filter = filter;
        this.manual = manual;
    }

    @Override
    public void onResult(boolean cancelled, List<ConsentItem> items) {
        // The check is made again here, so a dialog that closes without consent applies nothing.
        if (GdprConsent.hasConsent(panel.context, "FM_277", "MD_149")) {
            panel.applyFilter(filter, manual);
        }
    }

    @Override
    public boolean isHandled(ConsentGuard guard) {
        return false;
    }
}
