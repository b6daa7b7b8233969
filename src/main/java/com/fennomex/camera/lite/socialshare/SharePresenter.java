/*
 * Operations a share screen calls on its presenter: pass it the content to share, then send that
 * content to one app or to the system chooser.
 */
package com.fennomex.camera.lite.socialshare;

import android.net.Uri;

import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;

import java.util.ArrayList;

public interface SharePresenter {
    void loadShareApps(ArrayList<String> imagePaths);

    void setImagePaths(ArrayList<String> imagePaths);

    void prepareImageShare(boolean singleImage, Uri h5Url);

    void prepareTextShare(String text);

    void setFromMoment(boolean fromMoment);

    void shareTo(ShareAppInfo app, String text, boolean finishView);

    void showMoreApps(boolean finishView);
}
