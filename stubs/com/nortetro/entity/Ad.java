// Stand-in for the cross-promotion SDK's house ad.
package com.nortetro.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Ad {
    private final String packageName;
    private final Map<String, StoreListingItem> storeListing = new HashMap<>();
    private String utmMedium;

    public Ad(String packageName, StoreListingItem defaultListing) {
        this.packageName = packageName;
        storeListing.put("default", defaultListing);
    }

    public static Ad placeholder(String packageName, String placement) {
        return new Ad(packageName, new StoreListingItem("Sample app", "A placeholder house ad for " + placement, "Install", new ArrayList<>()));
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return "";
    }

    public String getBanner() {
        return "";
    }

    public int getInterStyle() {
        return 1;
    }

    public int getInterTheme() {
        return 0;
    }

    public String getInteraction() {
        return "Sponsored";
    }

    public float getRating() {
        return 4.5f;
    }

    public Map<String, StoreListingItem> getStoreListing() {
        return storeListing;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }
}
