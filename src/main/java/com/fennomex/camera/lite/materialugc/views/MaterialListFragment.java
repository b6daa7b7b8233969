/*
 * Loads pages of the user's uploaded materials from material/mine and shows each one as a
 * MaterialCardView. The parser in load also stores the server's total in MaterialCounter. Each
 * bind points the card at the navigator, both for its actions and for opening the material.
 */
package com.fennomex.camera.lite.materialugc.views;

import android.view.View;
import android.view.ViewGroup;

import com.fennomex.camera.lite.feed.views.MaterialCardView;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.materialugc.data.MaterialCounter;
import com.fennomex.camera.lite.materialugc.navigator.MaterialNavigator;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.ugc.fragment.UgcBaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user's uploaded materials ("material/mine?page="). */
public class MaterialListFragment extends UgcBaseFragment<MaterialItem> {
    public static final Companion Companion = new Companion();
    private MaterialNavigator navigator;

    public static final class Companion {
        private Companion() {
        }

        public MaterialListFragment newInstance(MaterialNavigator navigator, boolean mine) {
            MaterialListFragment fragment = new MaterialListFragment();
            fragment.navigator = navigator;
            return fragment;
        }
    }

    @Override
    protected long load(int page, DataQuery.DataQueryCallback<List<MaterialItem>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        return DataQuery.get(getContext(), "material/mine", params, data -> {
            JSONObject o = (JSONObject) data;
            // The total, not the page size, becomes the shared count, so a total of 37 gives
            // getCount 37 on every page; a missing total gives 0.
            MaterialCounter.getInstance().setCount(o.optInt("total"));
            List<MaterialItem> list = new ArrayList<>();
            // A response with no items array gives an empty page.
            JSONArray array = o.optJSONArray("items");
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(MaterialItem.fromJson(array.getJSONObject(i)));
            }
            return list;
        }, callback);
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        return new MaterialCardView(parent.getContext());
    }

    @Override
    protected void bindItemView(View view, MaterialItem item, int position) {
        MaterialCardView card = (MaterialCardView) view;
        // Both tags are fixed to my_profile for cards on this page.
        card.setContainer("my_profile");
        card.setFromSource("my_profile");
        card.setPosition(position);
        card.setPresent(navigator);
        card.bindData(item);
        // Set on every bind because card views are reused, so the listener holds the item for the
        // current position; with no navigator, a tap does nothing.
        card.setOnClickListener(v -> {
            if (navigator != null) navigator.openMaterial(v.getContext(), item);
        });
    }
}
