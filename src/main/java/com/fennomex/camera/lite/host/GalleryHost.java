package com.fennomex.camera.lite.host;

import android.view.View;

/**
 * What the gallery pages read from, and ask of, the activity that hosts them.
 */
public interface GalleryHost {
    String getFromSource();

    boolean isCutoutMode();

    boolean shouldShowAlbumPromo();

    boolean shouldShowLauncherPromo();

    boolean isFromHomeEdit();

    int getEditMode();

    boolean isEnableCameraIcon();

    boolean isFromHome();

    boolean isEnableLongPress();

    boolean isChooseImage();

    void showGridFragment(String bucketName, long bucketId, boolean fromHomeEdit, boolean enableLongPress, int editMode, View sharedView);

    void showRecentPhotos(boolean enableLongPress, boolean fromHomeEdit, int editMode, String from);

    int getLayoutResId();

    boolean isInitPending();

    void setInitPending(Boolean initPending);

    boolean isFromOuterIntent();

    boolean isAlbumsOnly();

    /** The chooser (ACTION_CHOOSER): album grids tick photos up to the limit instead of picking one. */
    boolean isPickMode();
}
