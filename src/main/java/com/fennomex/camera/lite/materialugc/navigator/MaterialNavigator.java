package com.fennomex.camera.lite.materialugc.navigator;

import android.content.Context;

import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.feed.presenter.FeedActionHandler;

/** Where the user's material cards lead; their card actions too. */
public interface MaterialNavigator extends FeedActionHandler {
    void openMaterial(Context context, MaterialItem item);
}
