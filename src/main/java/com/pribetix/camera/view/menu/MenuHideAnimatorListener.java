/*
 * Finishes hiding the top menu once its hide animation ends. The first menu root and the second
 * button become GONE and the red dot becomes INVISIBLE, so they stay on screen while animating
 * out.
 */
package com.pribetix.camera.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class MenuHideAnimatorListener extends AnimatorListenerAdapter {

    final CameraTopMenuLayout menuLayout;

    MenuHideAnimatorListener(CameraTopMenuLayout menu) {
        super();
        this.menuLayout = menu;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        menuLayout.firstMenuRoot.setVisibility(View.GONE);
        menuLayout.secondButton.setVisibility(View.GONE);
        menuLayout.findViewById(R.id.red_dot).setVisibility(View.INVISIBLE);
    }
}
