/*
 * Double exposure panel. The photo passed to onApply goes into the blend view. A background photo
 * picked in the gallery returns through the host to onPhotoPicked, is fitted in the adjust view,
 * and is then handed to the blend view. The panel serves as the blend view's operate listener and
 * an inner listener serves the adjust view; both report through the editor listener. Saving
 * composes the blend view's result and reports it, or reports a cancel when there is none.
 */
package com.fennomex.camera.lite.edit.blend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.blend.AdjustImageView;
import com.fennomex.camera.lite.blend.BlendView;
import com.fennomex.camera.lite.blend.OperateListener;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;

import java.io.InputStream;

/**
 * Double exposure tool: the blend view lays the photo over a background picture or a photo picked
 * from the gallery, which the rotate-and-crop view fits first.
 */
public class BlendPanel extends BaseEditPanel implements OperateListener {
    /**
     * EditActivity matches this code in onActivityResult to route the picked photo back to
     * onPhotoPicked.
     */
    public static final int REQUEST_PICK_PHOTO = 31;
    private View rootView;
    BlendView blendView;
    AdjustImageView adjustView;

    @Override
    public int getToolId() {
        // EditActivity compares this id with the launch edit_mode to open the blend tool directly.
        return 15;
    }

    @Override
    public int getIconRes() {
        return R.drawable.icon_blend;
    }

    @Override
    public int getTitleRes() {
        return R.string.blend;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void inflateInto(ViewGroup container) {
        // Inflates only on the first call, so reopening the tool reuses the same views and
        // listeners.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.edit_blend, container, false);
            container.addView(rootView);
            blendView = rootView.findViewById(R.id.blend_view);
            adjustView = rootView.findViewById(R.id.adjust_image_view);
            // The setter name is spelled this way by the blend view's own API.
            blendView.setiOperateListener(this);
            // Completing and cancelling both hide the adjust view; only completing passes its
            // bitmap on as the background.
            adjustView.setiOperateListener(new OperateListener() {
                @Override
                public void onComplete(Bitmap bitmap) {
                    adjustView.setVisibility(View.GONE);
                    blendView.setBgBitmap(bitmap);
                }

                @Override
                public void cancel() {
                    adjustView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onApply(int toolId, Bitmap input) {
        // Hides any adjust view still open from an earlier pick before the new photo is loaded.
        adjustView.setVisibility(View.GONE);
        blendView.setBitmap(input);
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void commitResult() {
        // A null composition ends as a cancel through onComplete.
        onComplete(blendView.composeResult());
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        // editListener must be set before this runs; EditActivity sets it for every tool in
        // onCreate.
        if (bitmap == null) {
            cancel();
        } else {
            editListener.applyResult(getToolId(), bitmap);
        }
    }

    @Override
    public void cancel() {
        editListener.onEditCancelled(getToolId());
    }

    /**
     * Needs the context to be an Activity, as it is when EditActivity attaches the tool; the
     * result comes back through EditActivity.onActivityResult.
     */
    @Override
    public void onSelectPhoto() {
        ((Activity) context).startActivityForResult(new Intent(Intent.ACTION_PICK).setClass(context, GalleryActivity.class),
                REQUEST_PICK_PHOTO);
    }

    /** The gallery's pick: shown in the rotate-and-crop view, whose result becomes the background. */
    public void onPhotoPicked(Uri uri) {
        // If opening or decoding the stream fails, photo stays null and the pick is dropped
        // without a message.
        Bitmap photo = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            photo = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (photo != null) {
            adjustView.setVisibility(View.VISIBLE);
            adjustView.setBitmap(photo);
        }
    }
}
