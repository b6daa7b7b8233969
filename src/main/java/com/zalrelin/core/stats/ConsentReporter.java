/*
 * Packs consent-screen actions into Bundles and hands them to FantasyManager.logEvent. Guide
 * dialog events go under code 1 and consent screen events under code 2. The three public consent
 * methods differ only in the action string they pass to the shared private builder.
 */
package com.zalrelin.core.stats;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalrelin.core.FantasyManager;

import java.util.List;

/**
 * Reports what the user does on consent screens through the app's logger (FantasyManager.logEvent).
 */
public class ConsentReporter {
    public static final int EVENT_GUIDE = 1;
    public static final int EVENT_CONSENT = 2;

    /** A guide dialog event: its name, the action and any extra values ("choice", "count"). */
    public static void report(String name, String action, String... extras) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("action_s", action);
        // Extras get positional keys, so report("intro", "click", "yes", "2") logs extra0_s=yes
        // and extra1_s=2.
        for (int i = 0; i < extras.length; i++) {
            bundle.putString("extra" + i + "_s", extras[i]);
        }
        FantasyManager.getInstance().logEvent(EVENT_GUIDE, bundle);
    }

    public static void reportShown(String featureId) {
        consent(featureId, "show", null, null);
    }

    public static void reportAgree(String featureId, String selectionType, List<String> ids) {
        consent(featureId, "agree", selectionType, ids);
    }

    public static void reportDisagree(String featureId, String selectionType, List<String> ids) {
        consent(featureId, "disagree", selectionType, ids);
    }

    private static void consent(String featureId, String action, String type, List<String> ids) {
        Bundle bundle = new Bundle();
        bundle.putString("feature_s", featureId);
        bundle.putString("action_s", action);
        bundle.putString("type_s", type);
        // Ids are joined with commas, so ["a", "b"] becomes "a,b"; a null list, as passed by
        // reportShown, stores a null value.
        bundle.putString("ids_s", ids == null ? null : TextUtils.join(",", ids));
        FantasyManager.getInstance().logEvent(EVENT_CONSENT, bundle);
    }
}
