/*
 * Shows a category's store materials in a grid and pages through them with StickerRepository,
 * which answers through onDataLoaded and onLoadError. onCreateView reads the arguments, builds the
 * grid and calls reset to start at page 0; reaching the bottom asks for the next page. The loading
 * and hasMore flags allow one request at a time and stop paging once a later page comes back
 * empty.
 */
package com.fennomex.camera.lite.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.common.util.ScreenUtils;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.adapter.StoreTopicAdapter;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;
import com.fennomex.camera.lite.store.image.StoreUtils;
import com.fennomex.camera.lite.store.listener.CategoryFragmentCallback;
import com.fennomex.camera.lite.store.listener.ScrollListener;
import com.fennomex.camera.lite.store.view.SolidStoreLoadErrorView;
import com.fennomex.camera.lite.views.GridSpacingDecoration;

import java.util.List;

/** One store home page: the materials of a category in a grid, paged as the user scrolls. */
public class CategoryFragment extends Fragment implements CategoryFragmentCallback, StoreLoadCallback<List<StoreMaterial>> {
    private ScrollListener scrollListener;
    private StoreTopicAdapter adapter;
    private RecyclerView recyclerView;
    private SolidStoreLoadErrorView errorView;
    private int categoryId;
    private int topicId;
    /**
     * Next page to request; it advances only when a load reports isFinish.
     */
    private int page;
    /**
     * Set while a request is outstanding; loadPage does nothing until a finished load or an error
     * clears it.
     */
    private boolean loading;
    private boolean hasMore = true;

    public static CategoryFragment newInstance(int categoryId, String name, String fromSource, Integer topicId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        args.putString("category_name", name);
        args.putString("from_source", fromSource);
        // A null topic id is stored as 0, since a Bundle int cannot be null.
        args.putInt("topic_id", topicId == null ? 0 : topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_category_fragment, container, false);
        Bundle args = requireArguments();
        categoryId = args.getInt("category_id");
        topicId = args.getInt("topic_id");
        int span = StoreUtils.getSpanCount(categoryId);
        adapter = new StoreTopicAdapter(getContext(), true, args.getString("from_source"), args.getString("category_name"));
        recyclerView = view.findViewById(R.id.recycler_view);
        errorView = view.findViewById(R.id.error_view);
        adapter.setTopicHeaders(true);
        GridLayoutManager grid = new GridLayoutManager(getContext(), span);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take the whole width: with span 3 a header fills all 3 columns and
                // each material one.
                return adapter.isHeader(position) ? span : 1;
            }
        });
        recyclerView.setLayoutManager(grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(span, ScreenUtils.dp2px(getContext(), 8f), true));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (scrollListener != null && dy != 0) {
                    if (dy > 0) scrollListener.onScrollUp2(); else scrollListener.onScrollDown2();
                }
                // canScrollVertically(1) is false at the bottom edge, so a downward scroll that
                // reaches the end asks for the next page; loadPage drops repeats.
                if (dy > 0 && !rv.canScrollVertically(1)) loadPage();
            }
        });
        view.findViewById(R.id.store_load_failed_retry).setOnClickListener(v -> reset());
        reset();
        return view;
    }

    /** Starts again from the first page. */
    public void reset() {
        page = 0;
        hasMore = true;
        // Clearing loading lets the request below start even while an earlier one has not
        // answered.
        loading = false;
        if (recyclerView != null) recyclerView.scrollToPosition(0);
        if (errorView != null) errorView.setLoading(true);
        loadPage();
    }

    public void onPageSelected() {
        com.fennomex.camera.lite.stats.EventTracker.logShow("store_category_page", String.valueOf(categoryId));
    }

    private void loadPage() {
        // getContext() is null once the fragment is detached, so no request starts then.
        if (loading || !hasMore || getContext() == null) return;
        loading = true;
        StickerRepository.instance.loadStoreMaterials(getContext(), categoryId, topicId, page, this);
    }

    @Override
    public void onDataLoaded(List<StoreMaterial> data, boolean isFinish) {
        if (adapter == null) return;
        errorView.setLoading(false);
        errorView.showError(false, null);
        // Page 0 replaces the adapter's contents; later pages append.
        if (page == 0) adapter.setData(data); else adapter.addData(data);
        // Data delivered with isFinish false is shown, but loading stays set and page is
        // unchanged, so no next page is requested until the finishing call.
        if (isFinish) {
            loading = false;
            page++;
        }
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        loading = false;
        // An empty later page ends paging quietly; on page 0 the same code falls through to the
        // error view.
        if (errorCode == StoreErrorCode.CODE_DATA_NULL && page > 0) {
            hasMore = false;
            return;
        }
        // The error view appears only when the grid is empty, so a failed later page leaves the
        // items already shown alone.
        if (errorView != null && !adapter.hasData()) errorView.showError(true, errorCode);
    }
}
