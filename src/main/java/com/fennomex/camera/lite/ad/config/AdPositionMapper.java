/*
 * Maps a button or page name to the numeric position id used by the ad config, with several names
 * sharing one id. Null, empty or unknown names give -1.
 */
package com.fennomex.camera.lite.ad.config;

import android.text.TextUtils;

public class AdPositionMapper {
    public static int getPositionId(String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        // A button and its pages map together, e.g. "cutout_btn" and "cutout_cut_page" both give
        // 30.
        switch (name) {
            case "edit_btn":
            case "edit_page":
                return 18;
            case "photograph_btn":
            case "photograph_page":
                return 40;
            case "sticker_btn":
            case "sticker_edit_page":
                return 32;
            case "cutout_btn":
            case "cutout_edit_page":
            case "cutout_cut_page":
                return 30;
            case "faceswap_btn":
            case "faceswap_photograph_page":
            case "faceswap_edit_page":
                return 39;
            case "status_btn":
            case "status_edit_page":
                return 38;
            default: {
                return -1;
            }
        }
    }
}
