package com.fennomex.camera.lite.imc;

import android.app.Activity;

import com.fennomex.camera.lite.socialshare.PickShareAppActivity;

import java.util.ArrayList;
import java.util.List;

/** Opens the share sheet for images, with a message to go along. */
public class ShareHelper {
    public static void share(Activity activity, List<String> paths, boolean singleImage, String text, int requestCode) {
        activity.startActivityForResult(PickShareAppActivity.createIntent(activity, new ArrayList<>(paths), singleImage, text), requestCode);
    }
}
