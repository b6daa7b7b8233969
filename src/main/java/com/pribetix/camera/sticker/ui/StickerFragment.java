package com.pribetix.camera.sticker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.local.LocalStickerStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the saved stickers (and the material handed in, if any). With
 * need_result the pick is returned as "path"; otherwise it opens in the cut-out editor.
 */
public class StickerFragment extends Fragment {
    private final List<String> paths = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        boolean isSticker = args.getBoolean("is_sticker", false);
        Object info = args.getSerializable(isSticker ? "sticker_info" : "background_info");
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
                int size = parent.getWidth() / 3;
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = paths.get(position);
                Glide.with(holder.itemView.getContext()).load(path).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> onPicked(path, args));
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
        return list;
    }

    private void onPicked(String path, Bundle args) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (args.getBoolean("need_result", false)) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
        } else {
            CutEditActivity.start(activity, path, args.getString("from_source"));
        }
        activity.finish();
    }
}
