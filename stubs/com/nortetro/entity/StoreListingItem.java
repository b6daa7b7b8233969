// Stand-in for the cross-promotion SDK's store listing text of one language.
package com.nortetro.entity;

import java.util.List;

public class StoreListingItem {
    private final String title;
    private final String desc;
    private final String cta;
    private final List<String> screenshots;

    public StoreListingItem(String title, String desc, String cta, List<String> screenshots) {
        this.title = title;
        this.desc = desc;
        this.cta = cta;
        this.screenshots = screenshots;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCta() {
        return cta;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }
}
