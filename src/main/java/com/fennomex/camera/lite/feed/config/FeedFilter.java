package com.fennomex.camera.lite.feed.config;

import com.fennomex.camera.lite.feed.data.FeedDataRepo;
import com.fennomex.camera.lite.feed.model.FeedAdItem;

import java.util.List;

import app.promotion.PromotionInfo;

/** Picks the server's ad and promotion entries for the feed; a null list means that kind is off. */
public class FeedFilter {
    public void filter(List<FeedAdItem> ads, List<PromotionInfo> promotions) {
        FeedDataRepo repo = FeedDataRepo.getInstance();
        if (ads != null) {
            for (PromotionInfo info : repo.getAdPromotions()) {
                ads.add(new FeedAdItem(info));
            }
        }
        if (promotions != null) {
            promotions.addAll(repo.getPromotions());
        }
    }
}
