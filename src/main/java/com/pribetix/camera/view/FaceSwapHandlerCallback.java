/*
 * Maps handler messages onto the face-swap fragment's views. A what of 0 hides the face hint,
 * re-enables the controls and resets the hint text; 3 hides the overlay and error hint; 4 shows
 * the overlay again. Returning false lets the Handler's own handleMessage run after each message.
 */
package com.pribetix.camera.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class FaceSwapHandlerCallback implements Handler.Callback {

    final FaceSwapCameraFragment fragment;

    FaceSwapHandlerCallback(FaceSwapCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            fragment.hideFaceHint();
            fragment.setControlsEnabled(true);
            fragment.mCameraErrorHint.setText(R.string.face_swap_guid_title);
        } else if (message.what == 3) {
            fragment.mOverlayView.setVisibility(View.INVISIBLE);
            fragment.mCameraErrorHint.setVisibility(View.INVISIBLE);
        } else if (message.what == 4) {
            fragment.mOverlayView.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
