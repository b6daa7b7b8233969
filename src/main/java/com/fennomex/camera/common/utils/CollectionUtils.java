/*
 * True only for a non-null collection that holds at least one element.
 */
package com.fennomex.camera.common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }
}
