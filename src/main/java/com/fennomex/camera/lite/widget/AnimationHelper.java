/*
 * Static pass-through that loads an animation resource by id through AnimationUtils.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {
    public static Animation loadAnimation(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }
}
