/*
 * Shows a horizontal strip of square store thumbnails, with an optional game tile at a configured
 * position. setData hands the materials to SquareViewAdapter, which counts one extra item when the
 * game tile is shown. The adapter uses gameIndex, a 1-based position from HomeConfig, both to
 * decide which adapter position is the tile and, through toDataIndex, to map the other positions
 * back to materials. Tapping the title opens the store, a thumbnail opens its detail page, and the
 * tile opens ActivitiesActivity with a URL from RemoteConfig. The tile side length is computed
 * once from the screen width and shared by the holders and the list height.
 */
package com.fennomex.camera.lite.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.graffiti.utils.DensityUtils;
import com.fennomex.camera.lite.home.config.HomeConfig;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.fennomex.camera.lite.store.data.model.StoreMaterial;
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import org.dorravio.library.RemoteConfig;

public class HomeSquareStoreView extends FrameLayout {
    private Context context;
    private SquareViewAdapter adapter;
    private int itemSize;
    private String source;

    /**
     * The remote value is used only if it matches Patterns.WEB_URL; otherwise the built-in default
     * is returned.
     */
    private String getGameUrl() {
        String url = RemoteConfig.getString("QPR00I7", "https://games.example/cut");
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            url = "https://games.example/cut";
        }
        return url;
    }

    public HomeSquareStoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSquareStoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_square_store_view, this);
        setupViews();
    }

    private void setupViews() {
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.home_store_title_layout);
        titleLayout.setOnClickListener(view -> SolidStoreActivity.launch(context, "home_store_page"));

        TextView moreButton = (TextView) findViewById(R.id.home_store_more_btn);
        // setCompoundDrawables uses the drawable's bounds as given, so the arrow is sized here to
        // 8 dp square.
        int size = DensityUtils.dip2px(context, 8.0F);
        Drawable drawable = context.getResources().getDrawable(R.drawable.home_store_more_arrow);
        drawable.setBounds(0, 0, size, size);
        moreButton.setCompoundDrawables(null, null, drawable, null);

        RecyclerView listView = (RecyclerView) findViewById(R.id.home_store_list_view);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        listView.setFocusable(false);
        adapter = new SquareViewAdapter();
        listView.setAdapter(adapter);
        listView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(context, 5.0F)));

        int maxSize = DensityUtils.getScreenWidth(context);
        // For example, a 1080 px screen at density 3 gives (1080 - 114) * 0.373, or 360 px. The
        // list height is set to the same value, so the strip is exactly one tile tall.
        itemSize = (int) ((maxSize - DensityUtils.dip2px(context, 38.0F)) * 0.373f);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = itemSize;
        listView.setLayoutParams(layoutParams);
    }

    public void setData(@NonNull List<StoreMaterial> items, @NonNull String source, boolean showGame) {
        // The source is kept for detail launches from thumbnail taps.
        this.source = source;
        adapter.setItems(items, showGame);
    }

    private void openGameActivity() {
        Intent intent = new Intent(context, ActivitiesActivity.class);
        intent.putExtra("extra_title", context.getResources().getString(R.string.home_square_game_text));
        intent.putExtra("extra_url", getGameUrl());
        context.startActivity(intent);
    }

    private class SquareViewAdapter extends RecyclerView.Adapter<SquareViewAdapter.SquareViewHolder> {
        private List<StoreMaterial> items = new ArrayList<>();
        private boolean showGame;

        @Override
        public int getItemCount() {
            // The game tile adds one position on top of the materials.
            return showGame ? items.size() + 1 : items.size();
        }

        /**
         * Read from HomeConfig only when the game tile is enabled; otherwise it keeps its last
         * value, which is then unused.
         */
        private int gameIndex;

        @Override
        public int getItemViewType(int position) {
            if (showGame) {
                int count = getItemCount();
                // The game entry sits at the configured position, or last when the list is shorter
                if ((count < gameIndex) && position == (count - 1) || position == (gameIndex - 1)) {
                    return 1;
                }
            }
            return super.getItemViewType(position);
        }

        /**
         * One drawable instance is shared as the background of every holder.
         */
        private GradientDrawable background;

        private SquareViewAdapter() {
            int radius = DensityUtils.dip2px(context, 6.0F);
            background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(context.getResources().getColor(R.color.ksw_md_solid_normal));
            background.setCornerRadius(radius);
        }

        @NonNull
        @Override
        public SquareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item is a plain ImageView sized in the holder, with no XML layout.
            ImageView image = new ImageView(parent.getContext());
            return new SquareViewHolder(image);
        }

        /**
         * Copies into the existing list and re-reads the game position before refreshing.
         */
        private void setItems(List<StoreMaterial> items, boolean showGame) {
            if (showGame) {
                gameIndex = HomeConfig.getGamePosition();
            }
            this.showGame = showGame;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull SquareViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.home_store_game_img)
                        .transform(new CenterCrop(context.getApplicationContext()),
                                new RoundedCornersTransformation(context.getApplicationContext(), 6))
                        .into(holder.image);
                holder.image.setOnClickListener(view -> openGameActivity());
            } else {
                // Positions after the tile shift down by one; with gameIndex 2, position 3 reads
                // material 2.
                position = toDataIndex(position);
                StoreMaterial item = items.get(position);
                Glide.with(context.getApplicationContext())
                        .load(item.getThumbnailUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.store_item_placeholder)
                        .error(R.drawable.store_item_placeholder)
                        .transform(new CenterCrop(context.getApplicationContext()),
                                new RoundedCornersTransformation(context.getApplicationContext(), 6))
                        .into(holder.image);
                // The detail page receives the material and the source passed to setData.
                holder.image.setOnClickListener(view -> StoreResDetailActivity.launch(context, "home_store_page", source, item));
            }
        }

        private class SquareViewHolder extends RecyclerView.ViewHolder {
            private ImageView image;

            SquareViewHolder(ImageView image) {
                super(image);
                this.image = image;
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = itemSize;
                params.height = itemSize;
                image.setLayoutParams(params);
                image.setBackground(background);
            }

        }

        /**
         * Subtracts one only for positions past gameIndex - 1. When the tile is forced last
         * because the list is short, every material position is smaller, so none shift.
         */
        private int toDataIndex(int position) {
            if (showGame && position > (gameIndex - 1)) {
                position--;
            }
            return position;
        }
    }

    /**
     * Adds space on both sides of each item, so neighbours sit two spaces apart; 5 dp gives 10 dp
     * gaps.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = space;
            outRect.right = space;
        }
    }
}
