/*
 * Restores the face-swap camera screen when a dialog closes. The fragment's error hint and overlay
 * are shown again, and its layout listener is set up anew. If FaceSwapUtils reports no network
 * while one is required, a long toast asks the user to connect. The toast sits at the bottom with
 * a small vertical offset.
 */
package com.pribetix.camera.view;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.faceswap.util.FaceSwapUtils;


class FaceSwapDismissListener implements DialogInterface.OnDismissListener {

    final FaceSwapCameraFragment fragment;

    FaceSwapDismissListener(FaceSwapCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.mCameraErrorHint.setVisibility(View.VISIBLE);
        fragment.mOverlayView.setVisibility(View.VISIBLE);
        fragment.setupLayoutListener();

        if (!FaceSwapUtils.isNetworkAvailable(fragment.getHostContext()) &&
                FaceSwapUtils.isNetworkRequired(fragment.getHostContext())) {
            Toast toast = Toast.makeText(fragment.getActivity(), R.string.network_connect_hint, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, (int) fragment.getResources().getDimension(R.dimen.uma_padding_extra_small));
            toast.show();
        }
    }
}
