// Stand-in for the Facebook share dialog: hands the photos and hashtag to the Facebook app with a send intent; without that app nothing happens.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    private final Activity activity;

    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(SharePhotoContent content, Mode mode) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (SharePhoto photo : content.getPhotos()) {
            uris.add(photo.getImageUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").setPackage("com.facebook.katana")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (content.getShareHashtag() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content.getShareHashtag().getHashtag());
        }
        try {
            activity.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
