package com.fennomex.camera.lite.store.image;

/** Grid layout of store pages per top category. */
public final class StoreUtils {
    private StoreUtils() {
    }

    /** Status texts (1000000) are wide, so 2 columns; stickers 4; everything else 3. */
    public static int getSpanCount(int categoryId) {
        switch (categoryId) {
            case 1000000:
                return 2;
            case 900000:
                return 4;
            default:
                return 3;
        }
    }
}
