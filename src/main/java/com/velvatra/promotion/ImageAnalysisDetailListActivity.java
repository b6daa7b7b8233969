/*
 * Shows the analysis pictures in a three-column grid of square cells, where the user ticks cells
 * and deletes the ticked files. onCreate takes the list from ImageAnalysisCache, reads the title
 * and total size from the intent, and wires the back and delete buttons. Each cell toggles its
 * bean's selected flag when tapped, and updateDeleteButton enables the button only while some bean
 * is ticked. deleteSelected removes the files, their media store rows and their list entries.
 * onBackPressed reports whether anything was removed.
 */
package com.velvatra.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvatra.promotion.model.ImageAnalysisBean;

import java.io.File;
import java.util.List;

import unnamed.ImageAnalysisCache;
import unnamed.PromotionUtils;

/**
 * The pictures of one analysis card in a grid; ticked pictures can be deleted. Returns RESULT_OK
 * with "delete_file_key" true once something was deleted.
 */
public class ImageAnalysisDetailListActivity extends Activity {
    /**
     * Backs the grid, and deleteSelected removes entries from this list directly.
     */
    private List<ImageAnalysisBean> images;
    /**
     * Becomes true after the first successful deletion, and is returned under delete_file_key.
     */
    private boolean deleted;
    private TextView deleteButton;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_analysis_detail);
        images = ImageAnalysisCache.getInstance().getImages();
        ((TextView) findViewById(R.id.tv_detail_title)).setText(getIntent().getStringExtra("title_key"));
        ((TextView) findViewById(R.id.tv_detail_size)).setText(PromotionUtils.formatSize(getIntent().getLongExtra("total_size_key", 0)));
        findViewById(R.id.iv_detail_back).setOnClickListener(v -> onBackPressed());
        deleteButton = findViewById(R.id.btn_detail_delete);
        deleteButton.setOnClickListener(v -> deleteSelected());
        RecyclerView grid = findViewById(R.id.rv_detail_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // A cell is a third of the screen width, so 1080 pixels gives 360-pixel squares.
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(cell, cell));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, new FrameLayout.LayoutParams(cell, cell));
                CheckBox check = new CheckBox(parent.getContext());
                // The check box only displays state; taps reach the frame instead.
                check.setClickable(false);
                frame.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                return new RecyclerView.ViewHolder(frame) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ImageAnalysisBean bean = images.get(position);
                FrameLayout frame = (FrameLayout) holder.itemView;
                Glide.with(ImageAnalysisDetailListActivity.this).load(bean.path).centerCrop().into((ImageView) frame.getChildAt(0));
                ((CheckBox) frame.getChildAt(1)).setChecked(bean.selected);
                // Flips the bean and rebinds only this cell. The position is read at click time,
                // because removals may have moved the cell since it was bound.
                frame.setOnClickListener(v -> {
                    bean.selected = !bean.selected;
                    notifyItemChanged(holder.getAdapterPosition());
                    updateDeleteButton();
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        grid.setAdapter(adapter);
        updateDeleteButton();
    }

    private void updateDeleteButton() {
        // ORs every flag, so one ticked picture enables the button. An empty list leaves it
        // disabled at 0.4 alpha.
        boolean any = false;
        for (ImageAnalysisBean bean : images) {
            any |= bean.selected;
        }
        deleteButton.setEnabled(any);
        deleteButton.setAlpha(any ? 1f : 0.4f);
    }

    private void deleteSelected() {
        // Walks backwards so that remove(i) does not shift entries not yet visited.
        for (int i = images.size() - 1; i >= 0; i--) {
            ImageAnalysisBean bean = images.get(i);
            // If the file delete fails, the picture stays listed and ticked. Only a successful
            // delete also removes the media store row matching that path.
            if (bean.selected && new File(bean.path).delete()) {
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{bean.path});
                images.remove(i);
                deleted = true;
            }
        }
        // Rebinds the whole grid because several positions may have gone.
        adapter.notifyDataSetChanged();
        updateDeleteButton();
    }

    @Override
    public void onBackPressed() {
        // The result is always OK; the extra says whether any file was deleted.
        setResult(RESULT_OK, new Intent().putExtra("delete_file_key", deleted));
        finish();
    }
}
