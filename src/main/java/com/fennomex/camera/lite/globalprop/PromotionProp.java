/*
 * Parses the remote promotion once, on first request, and hides it after markShown has recorded
 * its id in the app preferences.
 */
package com.fennomex.camera.lite.globalprop;

import android.text.TextUtils;

import com.fennomex.camera.lite.utils.AppPreferences;

import lib.promotion.core.data.model.entity.Promotion;

import org.dorravio.library.RemoteConfig;

/** The home promotion remote config offers (JSON under "home.promotion"), until it has been shown once. */
public class PromotionProp {
    private Promotion promotion;
    /**
     * Set on the first getPromotion, so the remote string is read only once per instance and later
     * config changes are not seen.
     */
    private boolean loaded;

    public synchronized Promotion getPromotion() {
        if (!loaded) {
            loaded = true;
            Promotion p = Promotion.fromJson(RemoteConfig.getString("home.promotion", ""));
            // A promotion whose shown flag is already set is dropped, so getPromotion returns
            // null.
            if (p != null && !AppPreferences.getInstance().hasFlag("promotion_shown_" + p.getId())) promotion = p;
        }
        return promotion;
    }

    public synchronized void markShown(Promotion shown) {
        // A missing or empty id is ignored, so no flag is written under the bare prefix.
        if (shown != null && !TextUtils.isEmpty(shown.getId())) {
            AppPreferences.getInstance().setFlag("promotion_shown_" + shown.getId(), true);
            // The cached promotion is cleared only when its id matches the shown one.
            if (promotion != null && shown.getId().equals(promotion.getId())) promotion = null;
        }
    }
}
