/*
 * Paged grid adapter for one sticker category. loadMore asks the request listener for page
 * nextPage, and appendItems adds the answer and moves on to the next page. setState shows a load
 * outcome only while there are no stickers. Until stickers arrive, a single full-width cell shows
 * the state; binding it while loading starts the first request, and binding the last sticker asks
 * for the next page. The loading flag keeps at most one request open at a time.
 */
package com.fennomex.camera.lite.store.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.listener.StickerRequestListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The stickers of one store category, page by page; a downloaded sticker is applied on tap, any
 * other is downloaded first. While nothing is shown, one cell tells the state (loading, empty,
 * no network, error; tap to retry).
 */
public class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only STATE_DATA shows sticker cells; every other state shows one text cell.
     */
    public static final int STATE_LOADING = 0, STATE_EMPTY = 1, STATE_NO_NETWORK = 2, STATE_ERROR = 3, STATE_DATA = 4;
    private final int categoryId;
    private final String categoryName;
    private final List<MaterialItem> items = new ArrayList<>();
    private StickerRequestListener request;
    private String fromSource;
    private int state = STATE_LOADING;
    /**
     * Starts at 0 and grows by one for each appended page, so after two pages the next request is
     * for page 2.
     */
    private int nextPage;
    private boolean noMore;
    private boolean loading;

    public StickerListAdapter(int categoryId, String categoryName, boolean showPrice) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public void setTabResourceRequest(StickerRequestListener request) {
        this.request = request;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    /** Asks for the next page unless one is on its way or there are no more. */
    public void loadMore() {
        // Without a listener nothing is requested, and the loading flag stays clear.
        if (loading || noMore || request == null) {
            return;
        }
        loading = true;
        request.requestPage(categoryId, nextPage);
    }

    public void appendItems(List<MaterialItem> page, boolean noMore) {
        // Clearing loading lets the next bind of the last cell request again, unless noMore is
        // set.
        loading = false;
        this.noMore = noMore;
        nextPage++;
        if (page != null) {
            items.addAll(page);
        }
        // Items are only ever added, so once any sticker arrives the state stays STATE_DATA.
        state = items.isEmpty() ? STATE_EMPTY : STATE_DATA;
        notifyDataSetChanged();
    }

    public void setState(int state) {
        // A state that arrives after stickers are shown only ends loading.
        loading = false;
        if (items.isEmpty()) {
            this.state = state;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A single cell covers any state other than data.
        return state == STATE_DATA ? items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return state == STATE_DATA ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are a quarter of the parent's width, so 270 px in a 1080 px list. Before layout
        // the width is 0, and wrap-content is used instead.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        View view;
        if (viewType == 1) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            view = image;
        } else {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setLayoutParams(new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size));
            view = text;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (state != STATE_DATA) {
            TextView text = (TextView) holder.itemView;
            text.setText(state == STATE_LOADING ? R.string.loading : state == STATE_EMPTY ? R.string.no_content
                    : state == STATE_NO_NETWORK ? R.string.network_error : R.string.load_failed_retry);
            // Only the no-network and error cells retry. They go back to loading and request
            // again, and the rebind that follows sends no second request because loading is
            // already set.
            text.setOnClickListener(state == STATE_LOADING || state == STATE_EMPTY ? null : v -> {
                state = STATE_LOADING;
                notifyDataSetChanged();
                loadMore();
            });
            // Starts the first load. Because loading is checked in loadMore, rebinding this cell
            // does not repeat the request.
            if (state == STATE_LOADING && items.isEmpty()) {
                loadMore();
            }
            return;
        }
        MaterialItem item = items.get(position);
        Glide.with(holder.itemView.getContext()).load(item.getIconUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (request == null) {
                return;
            }
            // A sticker counts as downloaded only while its local file exists; otherwise it is
            // downloaded even if a path is set.
            if (item.getLocalPath() != null && new File(item.getLocalPath()).exists()) {
                request.onStickerSelected(categoryId, categoryName, item);
            } else {
                request.downloadSticker(categoryId, categoryName, item);
            }
        });
        // Binding the last sticker fetches the next page, which loadMore drops while a request is
        // pending or no pages remain.
        if (position == items.size() - 1) {
            loadMore();
        }
    }
}
