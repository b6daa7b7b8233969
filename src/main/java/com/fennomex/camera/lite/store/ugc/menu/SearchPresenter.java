/*
 * Pages through store search results for a keyword and pushes them to an attached
 * SolidStoreCallback view. search resets paging and requests page 0, and loadMore requests the
 * next page while more remain. load keeps one request running at a time and turns the data array
 * into SearchItemData. A generation counter drops answers to an older search once a new one has
 * started.
 */
package com.fennomex.camera.lite.store.ugc.menu;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.base.mvp.contract.SolidStoreCallback;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;
import com.fennomex.camera.lite.store.view.SearchItemData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Store search ("search?keyword=&page="), a page at a time. */
public class SearchPresenter {
    private final Context context;
    private SolidStoreCallback view;
    private int nextPage;
    private boolean loading;
    private boolean hasMore;
    /**
     * Incremented by each search; callbacks compare it with the value captured when their request
     * was sent.
     */
    private int generation;

    public SearchPresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void attach(SolidStoreCallback view) {
        this.view = view;
    }

    public void search(String keyword) {
        generation++;
        nextPage = 0;
        hasMore = true;
        // Clearing loading lets a new search start while an older request is still running. That
        // older answer is later discarded by the generation check.
        loading = false;
        load(keyword);
    }

    public void loadMore(String keyword) {
        if (hasMore) load(keyword);
    }

    private void load(String keyword) {
        // While a request is running, further calls do nothing, so quick loadMore calls never
        // fetch the same page twice.
        if (loading) return;
        loading = true;
        final int page = nextPage;
        final int gen = generation;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        ServerApi.get(context, StickerRepository.SERVER, "search", params, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A stale answer returns before touching loading, which now belongs to the newer
                // search.
                if (gen != generation) return;
                loading = false;
                JSONArray array = response.optJSONArray("data");
                List<SearchItemData> list = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(new SearchItemData(StoreMaterial.fromJson(array.optJSONObject(i))));
                }
                // An empty page ends paging. Only an empty first page is reported to the view, as
                // CODE_DATA_NULL.
                if (list.isEmpty()) {
                    hasMore = false;
                    if (page == 0 && view != null) view.showError(StoreErrorCode.CODE_DATA_NULL);
                    return;
                }
                // nextPage advances only after a non-empty page. For example, a successful page 1
                // sets it to 2.
                nextPage = page + 1;
                // The two flags are true only for page 0.
                if (view != null) view.showResult(list, page == 0, page == 0);
            }

            @Override
            public void onFailure(int code) {
                if (gen != generation) return;
                // A failure leaves nextPage and hasMore unchanged, so the next loadMore retries
                // the same page.
                loading = false;
                if (view != null) view.showError(StickerRepository.toErrorCode(code));
            }
        });
    }
}
