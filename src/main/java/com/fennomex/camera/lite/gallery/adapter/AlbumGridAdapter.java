/*
 * Backs a RecyclerView grid whose single list of plain objects mixes album tiles with `p` objects.
 * `start` registers the adapter with the `AlbumManager` singleton and requests the album set. When
 * `AlbumManager` reports ALBUMSET data, `onDataChanged` rebuilds the list in this order: an
 * optional recent entry, pinned albums, the other albums, then an optional launcher entry. It then
 * notifies both the view and the `ViewListener`. Callers splice `p` objects in afterwards with
 * `insertAd` or `replaceAd`, and `getItemViewType` picks each holder from the runtime class of its
 * entry. `release` unregisters the adapter and drops the list, after which `getItemCount` reports
 * zero.
 */
package com.fennomex.camera.lite.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.ad.widget.LargeBADView;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.views.SquareImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.galvalor.stark.openapi.p;
import org.uma.g.b_2;

/**
 * Shows the albums *
 */
public class AlbumGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AlbumManager.DataListener {

    /**
     * Name given to the launcher entry that `rebuildItems` adds.
     */
    private static final String LAYOUT_NAME = "Launcher";

    private Context context = null;
    /**
     * Holds `AlbumItem` and `p` objects in display order; it is null before the first load and
     * after `release`.
     */
    private List<Object> albumItems = null;
    private ViewListener listener = null;
    private LayoutInflater inflater = null;
    private boolean showLauncher = false;
    private boolean hideRecent = false;

    /**
     * Static, so every adapter instance shares it; `rebuildItems` reads its first three entries.
     */
    private final static List<String> pinnedNames = new PinnedAlbumNames();

    public AlbumGridAdapter(Context context, boolean showLauncher, boolean hideRecent,
                            ViewListener listener) {
        this.context = context;
        this.listener = listener;
        this.showLauncher = showLauncher;
        this.hideRecent = hideRecent;
        // Fetched once here and reused by every `onCreateViewHolder` call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void requestAlbums() {
        // Nothing is returned here; the list changes only when `AlbumManager` calls
        // `onDataChanged`, so the adapter must already be registered (see `start`) for the request
        // to reach the grid.
        AlbumManager.getInstance().load(AlbumManager.DataType.ALBUMSET, 0L);
    }

    /**
     * Registers before requesting, so a result for this load can reach `onDataChanged`; `release`
     * unregisters under the same key string, so the two must match.
     */
    public void start() {
        // Listen to albums
        AlbumManager.getInstance().registerListener("MEDIA ALBUM ADAPTER", this);

        // Initialize data
        requestAlbums();
    }

    public boolean isNativeAdAt(int pos){
        // True only for `p` entries; a null or empty list falls through to the default view type,
        // so it returns false.
        return getItemViewType(pos) == NATIVE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return albumItems == null ? 0 : albumItems.size();
    }

    private static final int NORMAL_ITEM_VIEW_TYPE = 1;
    private static final int NATIVE_ITEM_VIEW_TYPE = 2;

    @Override
    public int getItemViewType(int position) {
        // Any class other than `AlbumItem` or `p`, and any lookup on an empty list, gets the
        // superclass type (0), which `onCreateViewHolder` treats as an album tile.
        if (albumItems != null && !albumItems.isEmpty()) {
            Object item = albumItems.get(position);
            if (item instanceof AlbumItem) {
                return NORMAL_ITEM_VIEW_TYPE;
            } else if (item instanceof p) {
                return NATIVE_ITEM_VIEW_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type chosen for this position, so each cast matches
        // the entry stored there.
        if (holder instanceof AlbumItemViewHolder) {
            Object obj = albumItems.get(position);
            ((AlbumItemViewHolder)holder).bind((AlbumItem) obj);
        } else if (holder instanceof NativeAdViewHolder) {
            Object obj = albumItems.get(position);
            ((NativeAdViewHolder)holder).bindAd((p) obj);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type except NATIVE_ITEM_VIEW_TYPE, including the default 0, gets the album tile
        // layout.
        if (viewType == NATIVE_ITEM_VIEW_TYPE) {
            return new NativeAdViewHolder(inflater.inflate(
                    R.layout.snippet_album_native_view, parent, false));
        } else {
            return new AlbumItemViewHolder(inflater.inflate(R.layout.snippet_album_grid_item,
                    parent, false));
        }
    }

    /**
     * Undoes `start`. Clearing the listener makes clicks on holders still on screen do nothing,
     * because both click handlers check it for null.
     */
    public void release() {
        // Stop listening
        AlbumManager.getInstance().unregisterListener("MEDIA ALBUM ADAPTER");
        // Release
        this.listener = null;
        if (this.albumItems != null) {
            this.albumItems.clear();
        }
        this.albumItems = null;
    }

    /**
     * Counts only `AlbumItem` entries, so `p` entries are skipped but the recent and launcher
     * entries count. Example: recent, four albums, launcher and one `p` give 6.
     */
    public int countAlbums() {
        int count = 0;
        if (albumItems != null) {
            for (Object item : albumItems) {
                if (item instanceof AlbumItem) {
                    count += 1;
                }
            }
            return count;
        } else {
            return  0;
        }
    }

    /**
     * An ad position returns 0, while the recent and launcher entries both return -1.
     */
    public long getAlbumId(int position) {
        Object object = albumItems.get(position);
        if (object instanceof AlbumItem){
            return ((AlbumItem) object).getId();
        }
        return 0;
    }

    /**
     * Returns 274 for the recent entry, 273 for the launcher entry and 0 for a `p` position.
     */
    public int getAlbumType(int position) {
        Object object = albumItems.get(position);
        if (object instanceof AlbumItem){
            return ((AlbumItem) object).getType();
        }
        return 0;
    }

    public String getAlbumName(int position) {
        Object object = albumItems.get(position);
        if (object instanceof AlbumItem){
            return ((AlbumItem) object).getName();
        }
        return null;
    }

    private void rebuildItems(List<AlbumItem> sources) {
        // The list is replaced, not edited, so any `p` objects inserted earlier are dropped and
        // must be inserted again.
        albumItems = new ArrayList<>();

        // Add recent
        List<Picture> pictures = AlbumManager.getInstance().getRecentPhotos();
        // Skipped when `hideRecent` is set or there are no recent photos. Otherwise the first
        // picture supplies the cover and date, and the number of recent photos becomes the count.
        if (pictures != null && pictures.size() > 0 && !this.hideRecent) {
            Picture latest = pictures.get(0);
            AlbumItem item = new AlbumItem();
            item.setId(-1L);
            item.setName(context.getString(R.string.recent));
            item.setDate(latest.getDate());
            item.setCoverPath(latest.getPath());
            item.setCount(pictures.size());
            item.setType(274);
            albumItems.add(item);
        }
        // Pinned albums first
        for (AlbumItem i : sources) {
            // The first pass keeps pinned albums in source order, not in the order of
            // `pinnedNames`.
            if (i.getName().equals(pinnedNames.get(0)))
                albumItems.add(i);
            else if (i.getName().equals(pinnedNames.get(1)))
                albumItems.add(i);
            else if (i.getName().equals(pinnedNames.get(2)))
                albumItems.add(i);
        }
        // The second pass adds every album matching none of the three names, so each source entry
        // is added exactly once, pinned ones first.
        for (AlbumItem i : sources) {
            if (!i.getName().equals(pinnedNames.get(0))
                    && !i.getName().equals(pinnedNames.get(1))
                    && !i.getName().equals(pinnedNames.get(2))) {
                albumItems.add(i);
            }
        }

        // Add one album for showing launchers
        if (showLauncher && albumItems.size() > 0) {
            AlbumItem item = new AlbumItem();
            item.setId(-1L);
            item.setName(LAYOUT_NAME);
            item.setDate(new Date());
            item.setCoverPath("");
            item.setCount(0);
            item.setType(273);
            // The launcher entry is added only to a non-empty list. Example: recent plus five
            // albums puts it at position 3, after recent and two albums; with two entries it is
            // appended at position 2.
            if (albumItems.size() <= 3) {
                albumItems.add(item);
            } else {
                albumItems.add(3, item);
            }
        }
    }

    public void insertAd(int position, p nativeAd, boolean needNotify){
        // `position` may equal the size, which appends; out-of-range positions are silently
        // ignored. Passing false for `needNotify` lets a caller insert several and notify once.
        if(albumItems != null && position <= albumItems.size()){
            albumItems.add(position, nativeAd);
            if(needNotify){
                notifyDataSetChanged();
            }
        }
    }

    public void replaceAd(int position, p nativeAd){
        // Needs an existing position and overwrites whatever entry is there, even an album.
        if(albumItems != null && position < albumItems.size()){
            albumItems.remove(position);
            albumItems.add(position, nativeAd);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDataChanged(AlbumManager.DataType type) {
        // Other data types are ignored.
        if(type == AlbumManager.DataType.ALBUMSET) {
            List<AlbumItem> albums = AlbumManager.getInstance().getAlbumList();
            rebuildItems(albums);
            notifyDataSetChanged();

            // `rebuildItems` always creates the list, so empty here means no recent photos and no
            // albums, because the launcher entry is never added to an empty list. `onDataLoaded`
            // fires only for a non-empty list.
            listener.onEmptyStateChanged(albumItems == null || albumItems.size() == 0);
            if (albumItems != null && !albumItems.isEmpty()) {
                listener.onDataLoaded();
            }
        }
    }

    /**
     * Returns null for `p` positions, so callers must check before use.
     */
    public AlbumItem getAlbum(int position) {
        Object object = albumItems.get(position);
        if (object instanceof AlbumItem) {
            return (AlbumItem)object;
        }
        return null;
    }

    /**
     * The view listener *
     */
    public interface ViewListener {
        void onEmptyStateChanged(boolean isEmpty);
        void onDataLoaded();
        /**
         * `pos` is the adapter position at touch time, so it counts `p` and synthetic entries;
         * callers map it through `getAlbum` or `getAlbumId`.
         */
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }

    private class AlbumItemViewHolder extends RecyclerView.ViewHolder {
        private TextView bucketName;
        private TextView bucketSize;
        private TextView promotionView;
        private SquareImageView coverImage;

        AlbumItemViewHolder(View layout) {
            super(layout);
            bucketName = layout.findViewById(R.id.bucket_name);
            bucketSize = layout.findViewById(R.id.bucket_size);
            promotionView = layout.findViewById(R.id.promotion_ad);
            coverImage = layout.findViewById(R.id.album_item);

            layout.setOnClickListener(view -> {
                if (getAdapter().listener != null) {
                    // `getAdapterPosition` returns `NO_POSITION` while the item is removed or
                    // awaiting layout after a data change, and such clicks are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        getAdapter().listener.onItemClick(layout, position);
                    }
                }
            });
            layout.setOnLongClickListener(view -> {
                if (getAdapter().listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        getAdapter().listener.onItemLongClick(layout, position);
                    }
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire when the touch ends.
                return true;
            });
        }

        void bind(AlbumItem item) {
            bucketName.setText(item.getName());
            // The cover comes from the promotion URL, with one placeholder for both loading and
            // error, and the count is blank. The badge shows only when the configured package is
            // not installed.
            if(item.getType() == 273){//launcher item
                Glide.with(context).load(AdUtils.getPromotionImageUrl()).centerCrop()
                        .placeholder(R.drawable.launcher_promotion_placeholder)
                        .error(R.drawable.launcher_promotion_placeholder)
                        .into(coverImage);
                bucketSize.setText("");
                if(AdUtils.isAppInstalled(MainApplication.getContext(),
                        AdConfigManager.getInstance().getConfig().getPackageName())){
                    promotionView.setVisibility(View.GONE);
                }else{
                    promotionView.setVisibility(View.VISIBLE);
                }
            }else{
                // The badge is hidden explicitly because a recycled holder may have last shown the
                // launcher entry.
                Glide.with(context).load(item.getCoverPath()).centerCrop()
                        .placeholder(R.drawable.image_background)
                        .into(coverImage);
                bucketSize.setText(String.valueOf(item.getCount()));
                promotionView.setVisibility(View.GONE);
            }
        }

        private AlbumGridAdapter getAdapter() {
            return AlbumGridAdapter.this;
        }
    }

    private class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private LargeBADView adView;

        NativeAdViewHolder(View layout) {
            super(layout);
            adView = layout.findViewById(R.id.ad_view);

            // When the layout has this root, it gets a corner radius from `b_2.a` with 4.0 and its
            // margins are cleared.
            View root = layout.findViewById(R.id.layout_root);
            if(root != null) {
                ((CardView) root).setRadius(b_2.a(layout.getContext(), 4.0F));
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
            }
        }

        void bindAd(p ad) {
            // When `m()` returns true the item collapses instead of being filled.
            if(ad.m()){
                setAdVisible(false);
            }else{
                setAdVisible(true);
                adView.setNativeAd(ad);
            }
        }

        /**
         * Visibility is checked first so that `setLayoutParams`, which requests a new layout, runs
         * only on a real change. Collapsing zeroes both dimensions; showing restores WRAP_CONTENT
         * height and MATCH_PARENT width.
         */
        private void setAdVisible(boolean visible) {
            if (itemView == null || itemView.getLayoutParams() == null) {
                return;
            }

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if(visible && itemView.getVisibility() != View.VISIBLE){
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
                itemView.setLayoutParams(layoutParams);
            }else if(!visible && itemView.getVisibility() != View.GONE){
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
