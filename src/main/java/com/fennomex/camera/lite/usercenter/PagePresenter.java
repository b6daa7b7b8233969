/*
 * Card actions for the user centre's pages, tagged with the my_profile source, and opens the
 * user's own materials in the store detail screen.
 */
package com.fennomex.camera.lite.usercenter;

import android.app.Activity;
import android.content.Context;

import com.fennomex.camera.lite.feed.CardActions;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.materialugc.navigator.MaterialNavigator;
import com.fennomex.camera.lite.square.navigator.ArtifactNavigator;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;

/** Card actions of the user centre's pages (own materials and works). */
public class PagePresenter extends CardActions implements MaterialNavigator, ArtifactNavigator {
    public PagePresenter(Activity activity) {
        super(activity, "my_profile");
    }

    @Override
    public void openMaterial(Context context, MaterialItem item) {
        // The material is converted to a store item first; the other arguments are fixed values
        // passed along with it.
        StoreResDetailActivity.launchWithOwner(context, "my_profile", "ugc", item.toStoreMaterial(), true);
    }
}
