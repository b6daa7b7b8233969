/*
 * Builds the pages of a sticker picker for a ViewPager, where each page is a one-row, four-column
 * GridLayout of sticker cells. The pager asks getCount for the number of pages and calls
 * instantiateItem for each one. That method fills a new grid through createItemView, which
 * inflates a cell, loads its image with Glide and tags it with its StickerWrapper. A tap on any
 * cell reaches this adapter's onClick, which reads the tag and passes the sticker's BrushEvent to
 * the registered Listener.
 */
package com.fennomex.camera.lite.model.layer;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennomex.camera.lite.utils.FileUriUtils;
import org.uma.utils.DensityUtils;

import java.util.List;

public class StickerPagerAdapter extends PagerAdapter implements
        View.OnClickListener {

    /**
     * When this is null, getCount returns 0, so the pager never calls instantiateItem, which reads
     * the list size without a null check.
     */
    private List<StickerWrapper> stickers = null;
    private final SparseArray<GridLayout> gridLayouts
            = new SparseArray<>();
    private Context context;
    private Listener listener;
    private int itemWidth;
    private int padding;

    public StickerPagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // For example, with a 1080 px wide screen and a padding of 30 px, itemWidth is (1080 - 60)
        // / 4 = 255 px.
        padding = DensityUtils.dpToPx(context, 10.0F);
        // four equally wide columns across the screen, minus the side padding
        itemWidth = (int) ((DensityUtils.getScreenSize(context).x - (padding * 2)) / 4f);
    }

    public interface Listener {
        void onStickerSelected(BrushEvent event);
    }

    private LayoutInflater inflater;

    /**
     * Returns null for a position past the end of the list, and instantiateItem stops filling the
     * page there.
     */
    private View createItemView(int position) {
        final int size = stickers.size();
        if (position >= size) {
            return null;
        } else {
            final View view = inflater.inflate(
                    R.layout.snippet_sticker_griditem, null, false);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = itemWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
            ButterKnife.bind(view);

            final View cell = view.findViewById(R.id.sticker_item);
            final ImageView iv = (ImageView) view.findViewById(R.id
                    .sticker_image);

            StickerWrapper sw = stickers.get(position);
            // A valid URL is loaded into the image. Otherwise the app placeholder drawable is
            // shown. Both paths skip the memory cache and use the disk cache.
            if (FileUriUtils.isValid(sw.event.imageUrl)) {
                Glide.with(context).load(sw.event.imageUrl).fitCenter().diskCacheStrategy(
                        DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv);
            } else {
                loadPlaceholder(iv, R.drawable
                        .a_logo_app_placeholder_icon);
            }
            cell.setOnClickListener(this);
            // The tag lets the single shared onClick find which sticker was tapped.
            cell.setTag(sw);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object
            object) {
        // The page object is the grid view itself, as isViewFromObject expects, so it can be
        // removed directly.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    /**
     * For example, 10 stickers give (10 + 3) / 4 = 3 pages. With 45 stickers there would be 12
     * pages, but the cap keeps 10, so stickers after the fortieth are never shown.
     */
    @Override
    public int getCount() {
        if (stickers == null) {
            return 0;
        }
        // one page per four stickers, at most ten pages
        return Math.min((stickers.size() + 4 - 1) / 4, 10);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setRowCount(1);
        grid.setPadding(padding, 0, padding, 0);
        // On page 2 of 10 stickers, the page starts at index 8 and gets min(4, 10 - 8) = 2 cells.
        // With 3 stickers, the only page gets all 3.
        final int count = stickers.size() <= 4 ? stickers.size() : Math.min(4,
                stickers.size() - (position * 4));

        for (int i = 0; i < count; i++) {
            final View view = createItemView((position * 4) + i);
            if (view != null) {
                grid.addView(view);
            } else {
                break;
            }
        }
        // The grid is both the displayed page and the key object returned to the pager.
        container.addView(grid, params);
        return grid;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A tap does nothing unless the view carries a StickerWrapper tag and a listener is set.
        if (tag != null && tag instanceof StickerWrapper
                && listener != null) {
            listener.onStickerSelected(((StickerWrapper) tag).event);
        }
    }

    private void loadPlaceholder(ImageView iv, int resId) {
        Glide.with(context).load(Integer.valueOf(resId))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(iv);
    }

    public void setListener(Listener l) {
        listener = l;
    }


}
