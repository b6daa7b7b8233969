/*
 * Base for paged lists of the user's works. A subclass supplies the page loader and the card
 * views, and this class owns the list, the paging state and the RecyclerView. onCreateView builds
 * the list and asks for page 0, scrolling to the bottom asks for the next page, and onEvent drops
 * the paging state and reloads from page 0. Each result lands in items, then the adapter is
 * refreshed and the observer told. loading, page, hasMore and generation are shared by these
 * paths, and generation lets a reset discard replies to requests made before it.
 */
package com.fennomex.camera.lite.ugc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.query.DataQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's own works: loads them a page at a time from the community server and shows one
 * card per item; tells its observer when a page has arrived.
 */
public abstract class UgcBaseFragment<T> extends Fragment {
    /** Told when a page has been loaded (the tab then shows the new count). */
    public interface OnLoadFinishObserver {
        void onLoadFinished();
    }

    protected final List<T> items = new ArrayList<>();
    private OnLoadFinishObserver observer;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Next page index to request. It only advances after a page succeeds, so a failure retries the
     * same page.
     */
    private int page;
    private boolean loading;
    /**
     * Cleared when a page comes back empty, which stops further requests until a reset.
     */
    private boolean hasMore = true;
    /**
     * Bumped on each reset, and a reply whose captured value differs is dropped.
     */
    private int generation;

    public void setOnLoadFinishObserver(OnLoadFinishObserver observer) {
        this.observer = observer;
    }

    /** A feed-wide event (code, data), e.g. a work was published or deleted. */
    public void onEvent(int eventCode, Object data) {
        // Clearing loading lets the reload start even while an older request is pending, and that
        // request's late reply fails the generation check. Old items stay on screen until page 0
        // arrives and replaces them.
        generation++;
        loading = false;
        page = 0;
        hasMore = true;
        loadPage();
    }

    /**
     * Starts loading the given zero-based page and answers through the callback.
     */
    protected abstract long load(int page, DataQuery.DataQueryCallback<List<T>> callback);

    protected abstract View createItemView(ViewGroup parent);

    protected abstract void bindItemView(View view, T item, int position);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = createItemView(parent);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItemView(holder.itemView, items.get(position), position);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 limits this to downward scrolls that have reached the end of the list.
                if (dy > 0 && !rv.canScrollVertically(1)) loadPage();
            }
        });
        loadPage();
        return list;
    }

    private void loadPage() {
        // Skips while a request is pending, after an empty page, or while the fragment is not
        // attached.
        if (loading || !hasMore || getContext() == null) return;
        loading = true;
        // Both values are captured so the reply knows which page and which reset round it belongs
        // to.
        final int requested = page;
        final int gen = generation;
        load(requested, new DataQuery.DataQueryCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> result) {
                if (gen != generation) return;
                loading = false;
                // A page-0 reply replaces the list, as after a reset, and later pages append.
                // Example: page 0 gives 20 items and page 1 gives 20 more, making 40; page 2 gives
                // none, so hasMore turns false.
                if (requested == 0) items.clear();
                items.addAll(result);
                hasMore = !result.isEmpty();
                page = requested + 1;
                if (adapter != null) adapter.notifyDataSetChanged();
                if (observer != null) observer.onLoadFinished();
            }

            @Override
            public void onFailure(int code, String message) {
                if (gen != generation) return;
                // Only the flag is cleared and page stays, so the next scroll to the bottom asks
                // for the same page again.
                loading = false;
            }
        });
    }
}
