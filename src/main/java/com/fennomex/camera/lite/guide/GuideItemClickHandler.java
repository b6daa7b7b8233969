package com.fennomex.camera.lite.guide;

import app.promotion.PromotionInfo;

/** Tap on a guide: logs it and opens what the promotion points to. */
final class GuideItemClickHandler implements GuideDisplayListAdapter.OnItemClickListener {
    private final GuideDisplayListActivity activity;

    GuideItemClickHandler(GuideDisplayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PromotionInfo info) {
        GuideDisplayListActivity.access$logItemClick(activity, info);
        info.handleClick(activity, "guide_display_list_page");
    }
}
