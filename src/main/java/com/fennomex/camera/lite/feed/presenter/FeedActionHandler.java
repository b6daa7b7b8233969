/*
 * Lets a material card hand its share, apply, like and report actions to its owner. canLike
 * answers whether liking is possible in the given context.
 */
package com.fennomex.camera.lite.feed.presenter;

import android.content.Context;

import com.fennomex.camera.lite.materialugc.bean.MaterialItem;

/** Actions of a material card in the feed. */
public interface FeedActionHandler {
    void share(Context context, MaterialItem material);

    void apply(Context context, MaterialItem material);

    boolean canLike(Context context);

    void onLikeChanged(MaterialItem material, boolean like);

    void report(Context context, MaterialItem material);
}
