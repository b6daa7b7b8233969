/*
 * Receives an OkHttp response on a background thread, decodes the body into a bitmap, and posts
 * the bitmap to the image view on the UI thread.
 */
package org.ellalor.account.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** A profile picture downloaded without the host's image loader: decoded and shown on the main thread. */
final class AvatarLoadCallback implements Callback {
    private final ProfileCenterActivity activity;
    private final ImageView imageView;

    AvatarLoadCallback(ProfileCenterActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response on every path, including the early return.
        try (Response r = response) {
            // An unsuccessful status, a missing body, bytes that do not decode, or a network
            // failure all leave the view unchanged.
            if (!r.isSuccessful() || r.body() == null) return;
            Bitmap bitmap = BitmapFactory.decodeStream(r.body().byteStream());
            if (bitmap != null) activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
        }
    }
}
