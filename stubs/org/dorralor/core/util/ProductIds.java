// Stand-in for the maker's core library registry of product ids.
package org.dorralor.core.util;

public final class ProductIds {
    private static String[] ids = new String[0];

    private ProductIds() {
    }

    public static void set(String[] productIds) {
        ids = productIds == null ? new String[0] : productIds.clone();
    }

    public static String[] get() {
        return ids.clone();
    }
}
