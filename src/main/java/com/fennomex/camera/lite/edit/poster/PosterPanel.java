/*
 * Editor panel for the poster tool: inflateInto builds the layout once and wires the close, save
 * and text-tap handlers, onApply fills the poster view with the plain template and the incoming
 * photo at POSTER_SIZE, and commitResult passes the view's saved bitmap to the edit listener under
 * this panel's tool id. The poster view is resized on every layout of its area so it keeps the
 * template's shape. inflateInto must run before onApply or commitResult, because both use
 * posterView.
 */
package com.fennomex.camera.lite.edit.poster;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.poster.model.PosterText;
import com.fennomex.camera.lite.poster.view.PosterEditView;

/**
 * Poster tool: the poster view fills a template with the photo and the template's texts (a tap on
 * a text edits it); save hands the filled poster on.
 */
public class PosterPanel extends BaseEditPanel {
    /**
     * Pixel size of the saved poster; the template rects in plainPoster are laid out in this
     * space, and the on-screen view is scaled down from it.
     */
    static final Size POSTER_SIZE = new Size(1080, 1440);
    private View rootView;
    private View posterArea;
    PosterEditView posterView;

    /**
     * The plain template offered here and in the camera's poster strip: a light card, the photo in
     * its upper frame, a title and a caption below; its thumbnail is placeholder art in the assets.
     */
    public static PosterModel plainPoster(Context context) {
        PosterModel poster = new PosterModel();
        poster.id = 1;
        poster.name = "plain";
        poster.preview = "poster/plain.png";
        poster.backgroundColor = 0xFFF4EFE6;
        PosterModel.PosterPhoto photo = new PosterModel.PosterPhoto();
        // The photo frame spans the width minus a 60 px margin on each side and ends at 1140,
        // which leaves the lower band for the two texts.
        photo.frameRect = new Rect(60, 60, 1020, 1140);
        poster.posterPhotos.add(photo);
        // Title then caption, stacked with no gap: the title band ends at 1300, where the caption
        // band starts.
        poster.posterTexts.add(text(context.getString(R.string.poster), new Rect(60, 1160, 1020, 1300), 40));
        poster.posterTexts.add(text(context.getString(R.string.app_name), new Rect(60, 1300, 1020, 1400), 20));
        return poster;
    }

    private static PosterText text(String content, Rect rect, int size) {
        PosterText text = new PosterText();
        text.text = content;
        text.textRect = rect;
        text.size = size;
        text.color = 0xFF222222;
        text.align = 1;
        return text;
    }

    @Override
    public int getToolId() {
        return 16;
    }

    @Override
    public int getIconRes() {
        return R.drawable.camera_poster_pip_white;
    }

    @Override
    public int getTitleRes() {
        return R.string.poster;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void inflateInto(ViewGroup container) {
        // The null check makes repeated calls reuse the existing views instead of adding a second
        // layout to the container.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.edit_poster, container, false);
            container.addView(rootView);
            posterArea = rootView.findViewById(R.id.poster_Layout);
            posterView = rootView.findViewById(R.id.poster_edit_view);
            posterView.setListener((tag, view) -> editText(view));
            rootView.findViewById(R.id.poster_close).setOnClickListener(v -> editListener.onEditCancelled(getToolId()));
            rootView.findViewById(R.id.poster_save).setOnClickListener(v -> commitResult());
            // The poster keeps the template's shape, as large as the area allows.
            posterArea.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                // The tighter axis sets the scale: an area 540 wide and 900 high gives min(0.5,
                // 0.625) = 0.5, so the poster is shown at 540 by 720, centred.
                float scale = Math.min((r - l) / (float) POSTER_SIZE.getWidth(), (b - t) / (float) POSTER_SIZE.getHeight());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (POSTER_SIZE.getWidth() * scale),
                        (int) (POSTER_SIZE.getHeight() * scale), Gravity.CENTER);
                // Only a changed size is applied, and it is posted rather than set inside the
                // layout pass, so applying it does not keep starting new layouts.
                if (params.width != posterView.getWidth() || params.height != posterView.getHeight()) {
                    v.post(() -> posterView.setLayoutParams(params));
                }
            });
        }
    }

    private void editText(android.widget.TextView view) {
        final EditText input = new EditText(context);
        input.setText(view.getText());
        new AlertDialog.Builder(context).setView(input).setPositiveButton(R.string.ok, (dialog, which) -> {
            // Blank input leaves the text as it was and shows a message; the dialog still closes,
            // because the positive button dismisses it.
            if (input.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, R.string.max_poster_text_empty, Toast.LENGTH_SHORT).show();
            } else {
                view.setText(input.getText());
            }
        }).show();
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onApply(int toolId, Bitmap input) {
        // Each apply builds the template afresh from the string resources and lays the photo into
        // it at poster size.
        posterView.setPoster(plainPoster(context), input, POSTER_SIZE);
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void commitResult() {
        editListener.applyResult(getToolId(), posterView.getSaveBitmap());
    }
}
