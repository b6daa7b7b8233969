/*
 * Keeps the share state recorded by the prepare and set calls, which are image paths, single or
 * multiple images, a page link, text and the moment flag, and turns it into a send intent only
 * when shareTo or showMoreApps runs. The view must itself be the Activity, because intents start
 * from it and it is finished after a successful start when asked.
 */
package com.fennomex.camera.lite.socialshare;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.ShareAppProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the send intent for the prepared images (one or several), a text, or a web page link,
 * and hands it to the chosen app or to the system chooser.
 */
public class SharePresenterImpl implements SharePresenter {
    private final ShareAppView view;
    private final Activity activity;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private boolean singleImage = true;
    private boolean onlyText;
    private Uri h5Url;
    private String text;
    private boolean fromMoment;

    public SharePresenterImpl(ShareAppView view) {
        this.view = view;
        // The cast throws ClassCastException here for a view that is not an Activity.
        this.activity = (Activity) view;
        view.setPresenter(this);
    }

    @Override
    public void loadShareApps(ArrayList<String> imagePaths) {
        // A null list keeps the earlier paths instead of clearing them.
        if (imagePaths != null) {
            this.imagePaths = imagePaths;
        }
        // The view gets a new list that holds the provider's apps.
        view.onShareListReady(new ArrayList<>(ShareAppProvider.getInstance().getShareApps()));
    }

    @Override
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public void prepareImageShare(boolean singleImage, Uri h5Url) {
        onlyText = false;
        this.singleImage = singleImage;
        this.h5Url = h5Url;
    }

    @Override
    public void prepareTextShare(String text) {
        onlyText = true;
        this.text = text;
    }

    @Override
    public void setFromMoment(boolean fromMoment) {
        this.fromMoment = fromMoment;
    }

    private Intent buildIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // A text intent is chosen when a text share was prepared, a page link is set, or there are
        // no image paths. For example, onlyText false, h5Url null and two paths skip this branch
        // and go on to images.
        if (onlyText || h5Url != null || imagePaths == null || imagePaths.isEmpty()) {
            intent.setType("text/plain");
            if (h5Url != null) {
                // The link replaces any text extra set above. With text "Hi" the extra becomes
                // "Hi", a newline, then the link.
                intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? h5Url.toString() : text + "\n" + h5Url);
            }
            return intent;
        }
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With singleImage true only the first path is sent, even when there are several. With
        // three paths and singleImage false the intent becomes ACTION_SEND_MULTIPLE with three
        // URIs.
        if (singleImage || imagePaths.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, FileUriUtils.getFileUri(activity, new File(imagePaths.get(0))));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : imagePaths) {
                uris.add(FileUriUtils.getFileUri(activity, new File(path)));
            }
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        return intent;
    }

    private void start(Intent intent, boolean finishView) {
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, R.string.error_msg_no_file_information, Toast.LENGTH_SHORT).show();
            return;
        }
        if (finishView) {
            activity.finish();
        }
    }

    @Override
    public void shareTo(ShareAppInfo app, String text, boolean finishView) {
        // A null argument falls back to the text from prepareTextShare. An empty string is kept
        // and adds no text extra.
        Intent intent = buildIntent(text != null ? text : this.text);
        // With no package name the intent gets no target component, and the system resolves the
        // receiver.
        if (app.getPackageName() != null) {
            intent.setComponent(new ComponentName(app.getPackageName(), app.getClassName()));
        }
        start(intent, finishView);
    }

    @Override
    public void showMoreApps(boolean finishView) {
        // Unlike shareTo, this always uses the prepared text.
        start(Intent.createChooser(buildIntent(text), activity.getString(R.string.store_more)), finishView);
    }
}
