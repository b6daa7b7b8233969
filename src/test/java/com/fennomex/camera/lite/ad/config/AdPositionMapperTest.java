/*
 * Checks AdPositionMapper.getPositionId against a table. Each row's first entry is the expected
 * id, and the remaining entries are the button and page names that must map to it. Null, the empty
 * string and an unlisted name must each give -1.
 */
package com.fennomex.camera.lite.ad.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPositionMapperTest {

    @Test
    public void aFeaturesButtonAndPagesShareOnePositionAndUnknownNamesHaveNone() {
        String[][] features = {
                {"18", "edit_btn", "edit_page"},
                {"40", "photograph_btn", "photograph_page"},
                {"32", "sticker_btn", "sticker_edit_page"},
                {"30", "cutout_btn", "cutout_edit_page", "cutout_cut_page"},
                {"39", "faceswap_btn", "faceswap_photograph_page", "faceswap_edit_page"},
                {"38", "status_btn", "status_edit_page"},
        };
        for (String[] feature : features) {
            // i starts at 1 because index 0 holds the id, which is parsed with Integer.parseInt.
            // The name is the assertion message, so a failure names the entry.
            for (int i = 1; i < feature.length; i++) {
                assertEquals(feature[i], Integer.parseInt(feature[0]), AdPositionMapper.getPositionId(feature[i]));
            }
        }
        assertEquals(-1, AdPositionMapper.getPositionId(null));
        assertEquals(-1, AdPositionMapper.getPositionId(""));
        assertEquals(-1, AdPositionMapper.getPositionId("home_page"));
    }
}
