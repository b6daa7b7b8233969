/*
 * Re-exports FilterCatalog.originalFilter as a static constant, so callers can reach it through
 * this helper.
 */
package com.fennomex.camera.lite.model.filter.helper;

public class FilterHelper {
    public static final Filter originalFilter = FilterCatalog.originalFilter;
}
