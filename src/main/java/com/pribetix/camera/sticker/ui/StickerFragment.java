/*
 * Builds its views in code: a grid of sticker files, or, with a background photo, a column of
 * canvas, then a strip or text button, then a save button. The path list is filled on every view
 * creation, with the passed material first and the saved stickers after it. The canvas field
 * doubles as the mode switch: once createEditor sets it, item sizing and taps act on the canvas
 * instead of finishing with a pick. In the status editor the text editor's result comes back
 * through onActivityResult and TextEditCache and becomes a layer; save renders the canvas and
 * hands off to the done page.
 */
package com.pribetix.camera.sticker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.common.bitmap.BitmapUtils;
import com.fennomex.camera.lite.activites.CommonShareActivity;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.model.layer.BrushEvent;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.StickerControlView;
import com.fennomex.camera.lite.sticker.StickerLayout;
import com.fennomex.camera.lite.store.local.LocalStickerStore;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.MediaUtils;
import com.pribetix.camera.text.TextEditCache;
import com.pribetix.camera.text.TextEditorActivity;

import org.uma.utils.DensityUtils;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the saved stickers (and the material handed in, if any). With
 * need_result the pick is returned as "path"; otherwise it opens in the cut-out editor.
 * Given a background_path (the sticker editor, EDIT_MODE 22, and the status editor, 23), the photo is the canvas: a
 * picked sticker, or the status text written in the text editor, is laid on it, and Save writes the picture to the
 * gallery and opens the done page. In the sticker editor the panel below the list sets the picked sticker's opacity or
 * rubs it out (StickerControlView).
 */
public class StickerFragment extends Fragment {
    /**
     * Sticker file paths in display order; the adapter reads this list by position and is not
     * notified when it changes.
     */
    private final List<String> paths = new ArrayList<>();
    private StickerLayout canvas;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments become an empty bundle, so every lookup below gets its default of
        // false, null or 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        boolean isSticker = args.getBoolean("is_sticker", false);
        // is_sticker chooses which key holds the material; anything that is not a MaterialItem
        // with a path is ignored.
        Object info = args.getSerializable(isSticker ? "sticker_info" : "background_info");
        // Cleared first because the view can be created again for the same fragment; without this,
        // each recreation would repeat the paths.
        paths.clear();
        if (info instanceof MaterialItem && ((MaterialItem) info).getPath() != null) {
            paths.add(((MaterialItem) info).getPath());
        }
        paths.addAll(LocalStickerStore.getPaths());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setId(R.id.sticker_item);
                // In editor mode canvas is already set when rows are created, because createEditor
                // runs before the list is laid out. Items are then squares as tall as the strip
                // (72 dp); otherwise they are a third of the grid's width, e.g. a 360 px wide grid
                // gives 120 px cells.
                int size = canvas != null ? parent.getHeight() : parent.getWidth() / 3;
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = paths.get(position);
                Glide.with(holder.itemView.getContext()).load(path).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> {
                    if (canvas != null) {
                        // decodeFile gives null for an unreadable file, which addLayer skips, so a
                        // bad tap adds nothing.
                        addLayer(BitmapFactory.decodeFile(path));
                    } else {
                        onPicked(path, args);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
        String photo = args.getString("background_path");
        // Without background_path only the picker grid is shown.
        return photo == null ? list : createEditor(inflater, args, photo, list);
    }

    private void onPicked(String path, Bundle args) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Either way the host activity finishes; with need_result the caller receives the pick as
        // the extra path, otherwise the cut-out editor opens with the same from_source.
        if (args.getBoolean("need_result", false)) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
        } else {
            CutEditActivity.start(activity, path, args.getString("from_source"));
        }
        activity.finish();
    }

    private View createEditor(LayoutInflater inflater, Bundle args, String photo, RecyclerView stickers) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        canvas = new StickerLayout(context, null);
        canvas.setId(R.id.sticker_layout);
        canvas.setBitmap(BitmapFactory.decodeFile(photo), false);
        // Weight 1 with zero height gives the canvas all the height left over by the fixed-height
        // rows below it.
        root.addView(canvas, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        int bar = DensityUtils.dp2px(context, 72);
        // A missing EDIT_MODE reads as 0, so any mode but 23 gets the sticker strip and the
        // control panel.
        if (args.getInt("EDIT_MODE") == 23) {
            TextView text = new TextView(context);
            text.setId(R.id.view_text);
            text.setText(R.string.status_title);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            // Request code 101 is the one onActivityResult waits for to pick up the rendered text.
            text.setOnClickListener(v -> startActivityForResult(new Intent(context, TextEditorActivity.class)
                    .putExtra("from_source", args.getString("from_source")), 101));
            root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar));
        } else {
            // Replaces the three-column grid with one horizontally scrolling row that fits the
            // strip.
            stickers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            root.addView(stickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar));
            StickerControlView control = new StickerControlView(context, null);
            // Opacity arrives in percent and is scaled to 0-255 with integer division, e.g. 50
            // gives 12750 / 100 = 127; the pen mode is passed on one lower as the eraser type.
            control.setOnStickerAlphaChange(new StickerControlView.OnStickerAlphaChange() {
                // The picked sticker takes the panel's settings: its opacity (0-100 %), or rubbing out under the pen.
                public void onAlphaChanged(int value) { canvas.setCurrentStickerAlpha(value * 255 / 100); }
                public void onPenSizeChanged(int value) { canvas.setPenSize(value); }
                public void onSave() { save(args); }
                public void onClose() { requireActivity().onBackPressed(); }
                public void onModeChanged(int mode) { canvas.setEraserType(mode); }
                public void onBrushChanged(int mode) { canvas.setPenType(mode); }
                public void onPenModeChanged(int mode) { canvas.setEraserType(mode - 1); }
            });
            root.addView(control);
            canvas.setPenSize(50);
        }
        TextView save = new TextView(context);
        save.setId(R.id.save_button);
        save.setText(R.string.save);
        save.setTextColor(Color.WHITE);
        save.setGravity(Gravity.CENTER);
        save.setOnClickListener(v -> save(args));
        // The save row is half a bar high, 36 dp.
        root.addView(save, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar / 2));
        return root;
    }

    private void addLayer(Bitmap bitmap) {
        if (bitmap != null) {
            // Each tap or returned text adds a new layer with a fresh BrushEvent; nothing already
            // on the canvas is replaced.
            canvas.addSticker(new BitmapSticker(getContext(), new BrushEvent(), bitmap));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other request codes add nothing; the bitmap is read from the shared
        // TextEditCache, not from the result Intent.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            addLayer(TextEditCache.INSTANCE.getBitmap());
        }
    }

    private void save(Bundle args) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bitmap result = canvas.renderResult(false);
        String path = FileUriUtils.createFilePath(activity, ".png");
        // If the file can't be written, save returns before anything else happens and the page
        // stays open for another try.
        if (!BitmapUtils.saveBitmap(result, path)) {
            return;
        }
        MediaUtils.insertImage(new File(path), activity, result.getWidth(), result.getHeight(), 0);
        // The done page gets from_source when it is given; otherwise the source names this editor,
        // status_edit_page for mode 23 and sticker_edit_page for the rest.
        activity.startActivity(CommonShareActivity.createIntent(activity, path, null, args.getString("from_source",
                args.getInt("EDIT_MODE") == 23 ? "status_edit_page" : "sticker_edit_page"), null, 0));
        activity.finish();
    }
}
