/*
 * Static entry points that forward the editors' session settings and use report to the inherited
 * TextEditorWatcher methods, plus three recorders that count one use through StoreStatsRecorder.
 */
package com.fennomex.camera.lite.store;

/** The session asset reporter under the names the editors use. */
public class ShareUseReporter extends TextEditorWatcher {
    public static void setFromSource(String page) {
        setSourcePage(page);
    }

    public static void setStep(int sourceType) {
        setSourceType(sourceType);
    }

    public static void setSourceId(String id) {
        setCutoutId(id);
    }

    public static void report() {
        reportUse();
    }

    /**
     * The key is the prefix plus the id's string form, so reportUse(12) records "SC_USE_ASSET_12".
     */
    public static void reportUse(Object assetId) {
        StoreStatsRecorder.getInstance().record("SC_USE_ASSET_" + assetId);
    }

    public static void reportPackUse(Object packId) {
        StoreStatsRecorder.getInstance().record("SC_USE_PACK_" + packId);
    }

    public static void reportTopicUse(Object topicId) {
        StoreStatsRecorder.getInstance().record("SC_USE_TOPIC_" + topicId);
    }
}
