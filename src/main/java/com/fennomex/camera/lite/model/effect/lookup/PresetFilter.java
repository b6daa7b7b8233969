/*
 * Turns a filter id into a named colour look. setFilter rebuilds the inherited matrix and vignette
 * for the chosen id, and getName gives the display name. Until setFilter runs, the matrix stays
 * the identity and the picture passes through unchanged.
 */
package com.fennomex.camera.lite.model.effect.lookup;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * The preset colour looks chosen by filter id: Sweet, Mint, Delicious, B&amp;W and Quincy.
 */
public class PresetFilter extends FilterEffect {

    public PresetFilter(Context context) {
    }

    public static String getName(int filterId) {
        switch (filterId) {
            case 200001:
                return "Sweet";
            case 200002:
                return "Mint";
            case 200003:
                return "Delicious";
            case 200004:
                return "B&W";
            case 200058:
                return "Quincy";
            default:
                return "Preset";
        }
    }

    public void setFilter(Filter filter) {
        // Clearing first stops the looks from stacking when setFilter is called again.
        matrix.reset();
        vignette = 0;
        switch (filter.id) {
            case 200001:
                adjust(12, 0.95f, 1.15f);
                tint(1.08f, 0.97f, 1.03f, 10, 0, 8);
                break;
            case 200002:
                adjust(8, 1f, 0.9f);
                tint(0.92f, 1.08f, 1.02f, 0, 10, 6);
                break;
            case 200003:
                adjust(0, 1.1f, 1.35f);
                tint(1.06f, 1.02f, 0.9f, 0, 0, 0);
                break;
            case 200004:
                // Saturation 0 makes this look greyscale.
                adjust(0, 1.05f, 0f);
                break;
            case 200058:
                adjust(5, 1.1f, 0.85f);
                tint(1.04f, 1f, 0.92f, 12, 6, 0);
                vignette = 0.35f;
                break;
            // An unknown id still gets a mild contrast and saturation boost instead of no change.
            default:
                adjust(0, 1.05f, 1.1f);
                break;
        }
    }
}
