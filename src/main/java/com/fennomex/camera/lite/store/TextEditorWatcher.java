/*
 * Tracks which assets one editing session used, in static fields shared by every caller, then
 * turns them into event strings passed to StoreStatsRecorder. Callers set the source type and page
 * and add or set IDs as edits happen; reportUse or reportShare then builds prefixes from the type
 * and page and records one event per stored ID. Neither report clears anything, so reset is what
 * starts the next session. The use and share paths are built the same way and differ only in their
 * SC_USE_ and SC_SHARE_ prefixes.
 */
package com.fennomex.camera.lite.store;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TextEditorWatcher {

    // 0 cutout 1 sticker 2 status 3 face swap
    private static int sourceType;
    // cutout
    private static String cutoutId;
    /**
     * Add methods append in call order and do not check for duplicates, so an ID added twice is
     * reported twice, and reports follow insertion order.
     */
    private static List<String> assetIds = new ArrayList<>();
    // sticker
    private static List<String> stickerIds = new ArrayList<>();
    // status
    private static String statusBgId;
    private static List<String> statusTextIds = new ArrayList<>();
    // Face Swap
    private static String faceSwapId;

    /**
     * Selects the prefix set inside each report helper; a page string not listed in a helper's
     * switch makes that helper return without recording anything.
     */
    private static String sourcePage;

    /**
     * Empty or null input is ignored rather than clearing the field, so an earlier cutout ID stays
     * in place; only reset sets it back to null.
     */
    public static void setCutoutId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        cutoutId = assetId;
    }

    /**
     * Not validated; any value other than the four switch cases or -1 makes both reportUse and
     * reportShare record nothing.
     */
    public static void setSourceType(int type) {
        sourceType = type;
    }

    public static void setFaceSwapId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        faceSwapId = assetId;
    }

    /**
     * Appends even if the same ID is already present; removeAssetId later takes out one copy per
     * call.
     */
    public static void addAssetId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        assetIds.add(assetId);
    }

    public static void addStickerId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        stickerIds.add(assetId);
    }

    /**
     * Read only when a status report comes from a store page, where it becomes the background
     * event.
     */
    public static void setStatusBgId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        statusBgId = assetId;
    }

    public static void addStatusTextId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        statusTextIds.add(assetId);
    }

    /**
     * Same empty-input rule as the setters; the actual search is done by removeFromList.
     */
    public static void removeAssetId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        removeFromList(assetId, assetIds);
    }

    public static void removeStickerId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        removeFromList(assetId, stickerIds);
    }

    public static void removeStatusTextId(@Nullable String assetId) {
        if (TextUtils.isEmpty(assetId)) {
            return;
        }
        removeFromList(assetId, statusTextIds);
    }


    /**
     * Scans from the front and removes only the first equal entry, so with [a, b, a], removing a
     * leaves [b, a]; an ID that is absent changes nothing.
     */
    private static void removeFromList(@Nullable String asset, List<String> targetList) {
        if (targetList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(asset)) {
            return;
        }
        // Returning right after remove means the element shift that remove causes never affects
        // the loop.
        for (int index = 0; index < targetList.size(); index++) {
            if (TextUtils.equals(asset, targetList.get(index))) {
                targetList.remove(index);
                return;
            }
        }

    }

    /**
     * Unlike the other setters this accepts null or empty; reportUse and reportShare refuse to run
     * while it is null.
     */
    public static void setSourcePage(String page) {
        sourcePage = page;
    }

    /**
     * Puts sourceType at -1, the value both report methods treat as "nothing to report"; before
     * the first reset it holds the int default 0, which the reports treat as a cutout session.
     */
    public static void reset() {
        assetIds.clear();
        stickerIds.clear();
        statusTextIds.clear();
        cutoutId = null;
        statusBgId = null;
        faceSwapId = null;
        sourcePage = null;
        sourceType = -1;
    }

    public static void reportUse() {
        // The null check also keeps the helpers from switching on a null string, which would throw
        // NullPointerException.
        if (sourcePage == null || sourceType == -1) {
            return;
        }
        switch (sourceType) {
            case 0:
                reportUseCutout();
                break;
            case 1:
                reportUseSticker();
                break;
            case 2:
                reportUseStatus();
                break;
            case 3:
                // With faceSwapId "fs1" this records SC_USE_FACESWAP_FROM_FACESWAP_fs1; if it was
                // never set, Java string concatenation yields the suffix "null".
                StoreStatsRecorder.getInstance().record("SC_USE_FACESWAP_FROM_FACESWAP_" + faceSwapId);
                break;
        }
    }

    /**
     * Button and edit pages report only the text IDs; the three store pages also record the
     * background ID first and reuse the FROM_STATUS_ text prefix.
     */
    private static void reportUseStatus() {
        String statusTextPrefix;
        switch (sourcePage) {
            case "status_btn":
                statusTextPrefix = "SC_USE_STATUS_TEXT_FROM_STATUS_";
                break;
            case "edit_page":
                statusTextPrefix = "SC_USE_STATUS_TEXT_FROM_EDIT_";
                break;
            case "store_list_page":
            case "store_asset_detail_page":
            case "store_asset_download_dialog":
                // statusBgId may still be null here, giving SC_USE_STATUS_BG_null.
                StoreStatsRecorder.getInstance().record("SC_USE_STATUS_BG_" + statusBgId);
                statusTextPrefix = "SC_USE_STATUS_TEXT_FROM_STATUS_";
                break;
            default:
                return;
        }
        for (String textId : statusTextIds) {
            StoreStatsRecorder.getInstance().record(statusTextPrefix + textId);
        }
    }

    /**
     * Records nothing for the cutout, asset or status lists; only stickerIds are read.
     */
    private static void reportUseSticker() {
        String stickerPrefix;
        switch (sourcePage) {
            case "sticker_btn":
                stickerPrefix = "SC_USE_STICKER_FROM_STICKER_";
                break;
            case "edit_page":
                stickerPrefix = "SC_USE_STICKER_FROM_EDIT_";
                break;
            case "store_list_page":
            case "store_asset_detail_page":
            case "store_asset_download_dialog":
                stickerPrefix = "SC_USE_STICKER_FROM_STORE_";
                break;
            default:
                return;
        }
        for (String stickerId : stickerIds) {
            StoreStatsRecorder.getInstance().record(stickerPrefix + stickerId);
        }
    }

    /**
     * Records the cutout first, then stickers, status texts and plain assets; with page edit_page,
     * cutoutId c9 and stickerIds [s1], the first two events are SC_USE_CUTOUT_FROM_EDIT_c9 and
     * SC_USE_STICKER_FROM_EDIT_CUTOUT_s1.
     */
    private static void reportUseCutout() {
        String statusTextPrefix;
        String stickerPrefix;
        String cutoutPrefix;
        String assetPrefix;
        switch (sourcePage) {
            case "cutout_btn":
                cutoutPrefix = "SC_USE_CUTOUT_FROM_CUTOUT_";
                stickerPrefix = "SC_USE_STICKER_FROM_CUTOUT_";
                statusTextPrefix = "SC_USE_STATUS_TEXT_FROM_CUTOUT_";
                assetPrefix = "SC_USE_ASSET_FROM_CUTOUT_";
                break;
            case "edit_page":
                cutoutPrefix = "SC_USE_CUTOUT_FROM_EDIT_";
                // Sticker and status text prefixes for edit_page carry EDIT_CUTOUT_, which keeps
                // them separate from the plain EDIT_ prefixes used by the sticker-only and
                // status-only paths.
                stickerPrefix = "SC_USE_STICKER_FROM_EDIT_CUTOUT_";
                statusTextPrefix = "SC_USE_STATUS_TEXT_FROM_EDIT_CUTOUT_";
                assetPrefix = "SC_USE_ASSET_FROM_EDIT_";
                break;
            case "store_list_page":
            case "store_asset_detail_page":
            case "store_asset_download_dialog":
                cutoutPrefix = "SC_USE_CUTOUT_FROM_STORE_";
                stickerPrefix = "SC_USE_STICKER_FROM_CUTOUT_";
                statusTextPrefix = "SC_USE_STATUS_TEXT_FROM_CUTOUT_";
                // With an empty prefix, each asset event from a store page is the bare ID, for
                // example a7.
                assetPrefix = "";
                break;
            default:
                return;
        }
        // The cutout event is recorded even if setCutoutId was never given a value.
        StoreStatsRecorder.getInstance().record(cutoutPrefix + cutoutId);
        for (String stickerId : stickerIds) {
            StoreStatsRecorder.getInstance().record(stickerPrefix + stickerId);
        }
        for (String statusTextId : statusTextIds) {
            StoreStatsRecorder.getInstance().record(statusTextPrefix + statusTextId);
        }
        for (String itemAssetId : assetIds) {
            StoreStatsRecorder.getInstance().record(assetPrefix + itemAssetId);
        }
    }

    /**
     * Same guards and dispatch as reportUse; because state is kept, calling both, or calling
     * either twice, records each ID again until reset.
     */
    public static void reportShare() {
        if (sourcePage == null || sourceType == -1) {
            return;
        }
        switch (sourceType) {
            case 0:
                reportShareCutout();
                break;
            case 1:
                reportShareSticker();
                break;
            case 2:
                reportShareStatus();
                break;
            case 3:
                // Suffix is the stored faceSwapId, or "null" if it was never set.
                StoreStatsRecorder.getInstance().record("SC_SHARE_FACESWAP_FROM_FACESWAP_" + faceSwapId);
                break;
        }
    }

    /**
     * Same page grouping as reportUseStatus, with only the background and text prefixes switched
     * to SC_SHARE_.
     */
    private static void reportShareStatus() {
        String statusTextPrefix;
        switch (sourcePage) {
            case "status_btn":
                statusTextPrefix = "SC_SHARE_STATUS_TEXT_FROM_STATUS_";
                break;
            case "edit_page":

                statusTextPrefix = "SC_SHARE_STATUS_TEXT_FROM_EDIT_";
                break;
            case "store_list_page":
            case "store_asset_detail_page":
            case "store_asset_download_dialog":
                StoreStatsRecorder.getInstance().record("SC_SHARE_STATUS_BG_" + statusBgId);
                statusTextPrefix = "SC_SHARE_STATUS_TEXT_FROM_STATUS_";
                break;
            default:
                return;
        }
        for (String textId : statusTextIds) {
            StoreStatsRecorder.getInstance().record(statusTextPrefix + textId);
        }
    }

    /**
     * Reads only stickerIds, like reportUseSticker.
     */
    private static void reportShareSticker() {
        String stickerPrefix;
        switch (sourcePage) {
            case "sticker_btn":
                stickerPrefix = "SC_SHARE_STICKER_FROM_STICKER_";
                break;
            case "edit_page":

                stickerPrefix = "SC_SHARE_STICKER_FROM_EDIT_";
                break;
            case "store_list_page":
            case "store_asset_detail_page":
            case "store_asset_download_dialog":
                stickerPrefix = "SC_SHARE_STICKER_FROM_STORE_";
                break;
            default:
                return;
        }
        for (String stickerId : stickerIds) {
            StoreStatsRecorder.getInstance().record(stickerPrefix + stickerId);
        }
    }


    /**
     * Same order as reportUseCutout: cutout, stickers, status texts, assets.
     */
    private static void reportShareCutout() {
        String statusTextPrefix;
        String stickerPrefix;
        String cutoutPrefix;
        String assetPrefix;
        switch (sourcePage) {
            case "cutout_btn":
                cutoutPrefix = "SC_SHARE_CUTOUT_FROM_CUTOUT_";
                stickerPrefix = "SC_SHARE_STICKER_FROM_CUTOUT_";
                statusTextPrefix = "SC_SHARE_STATUS_TEXT_FROM_CUTOUT_";
                assetPrefix = "SC_SHARE_ASSET_FROM_CUTOUT_";
                break;
            case "edit_page":
                cutoutPrefix = "SC_SHARE_CUTOUT_FROM_EDIT_";
                stickerPrefix = "SC_SHARE_STICKER_FROM_EDIT_CUTOUT_";
                statusTextPrefix = "SC_SHARE_STATUS_TEXT_FROM_EDIT_CUTOUT_";
                assetPrefix = "SC_SHARE_ASSET_FROM_EDIT_";
                break;
            case "store_list_page":
            case "store_asset_detail_page":
            case "store_asset_download_dialog":
                cutoutPrefix = "SC_SHARE_CUTOUT_FROM_STORE_";
                stickerPrefix = "SC_SHARE_STICKER_FROM_CUTOUT_";
                statusTextPrefix = "SC_SHARE_STATUS_TEXT_FROM_CUTOUT_";
                // As in the use path, store-page asset events are the bare IDs with no prefix.
                assetPrefix = "";
                break;
            default:
                return;
        }
        StoreStatsRecorder.getInstance().record(cutoutPrefix + cutoutId);
        for (String stickerId : stickerIds) {
            StoreStatsRecorder.getInstance().record(stickerPrefix + stickerId);
        }
        for (String statusTextId : statusTextIds) {
            StoreStatsRecorder.getInstance().record(statusTextPrefix + statusTextId);
        }
        for (String itemAssetId : assetIds) {
            StoreStatsRecorder.getInstance().record(assetPrefix + itemAssetId);
        }
    }

}
