/*
 * Opens the membership offer from the face-swap editor's coins view, passing the tapped view, the
 * page label "faceswap_edit_page" and 0 to MemberManager.
 */
package com.fennomex.camera.lite.faceswap;

import android.view.View;

import com.fennomex.camera.lite.credit.member.MemberManager;

/** A tap on the coins shows what membership offers. */
class CoinsClickListener implements View.OnClickListener {
    final FaceSwapEditActivity activity;

    CoinsClickListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MemberManager.instance.show(activity, v, "faceswap_edit_page", 0);
    }
}
