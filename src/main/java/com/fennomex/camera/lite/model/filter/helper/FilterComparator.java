package com.fennomex.camera.lite.model.filter.helper;

import java.util.Comparator;

/**
 * Orders filters by name (so ART01 ... ART24 come in label order), then by id.
 */
public class FilterComparator implements Comparator<Filter> {
    @Override
    public int compare(Filter a, Filter b) {
        int c = String.valueOf(a.name).compareTo(String.valueOf(b.name));
        return c != 0 ? c : Integer.compare(a.id, b.id);
    }
}
