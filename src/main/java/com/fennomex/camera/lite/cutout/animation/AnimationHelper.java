/*
 * Plays view animations loaded from animation resources, each with a fixed duration and a
 * decelerating interpolator. Every public entry point funnels into startAnimation, which first
 * checks through isActivityFinishing that the view still belongs to a live screen. It then
 * attaches a listener carrying optional start and end runnables.
 */
package com.fennomex.camera.lite.cutout.animation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.nortetro.R;

public class AnimationHelper {

    public static void showView(View view) {
        startAnimation(view, 300, R.anim.btn_radio_to_on_mtrl_dot_group_animation, null, null);
    }

    public static void showViewFromAlpha(View view) {
        // Alpha is zeroed before the animation loads, and the start runnable handed to the
        // listener puts it back to 1.
        view.setAlpha(0f);
        startAnimation(view, 300, R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation, () -> view.setAlpha(1f), null);
    }

    public static void fadeInView(View view) {
        startAnimation(view, 200, com.ImageCutter.PhotoEditor.CutPastePhoto.R.anim.fscv_fade_in, null, null);
    }

    /**
     * A null view counts as finishing, so no animation starts. A context that is not an Activity,
     * such as an application context, counts as not finishing.
     */
    static boolean isActivityFinishing(View galleryView) {
        if (galleryView == null) {
            return true;
        }
        Context context = galleryView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }

    public static void playAnimation(View view, Runnable runnable) {
        startAnimation(view, 300, R.anim.btn_radio_to_on_mtrl_ring_outer_animation, null, runnable);
    }

    public static void playUpOutAnimation(View view, Runnable runnable) {
        startAnimation(view, 300, com.ImageCutter.PhotoEditor.CutPastePhoto.R.anim.cutedit_up_out, null, runnable);
    }

    /**
     * The passed duration overrides whatever duration the resource declares, for example 200 ms
     * for fadeInView. Both runnables go to the same listener instance.
     */
    private static void startAnimation(final View view, int durationMillis, int id, final Runnable start, final Runnable end) {
        if (isActivityFinishing(view)) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), id);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new AnimationEndListener(start, view, end));
        view.startAnimation(animation);
    }
}
