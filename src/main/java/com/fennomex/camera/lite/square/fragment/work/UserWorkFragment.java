/*
 * Lists the user's own posted works as moment cards, loading them page by page from "moment/mine"
 * filtered by the given type. Each loaded page also stores the server's total count in the shared
 * SquareCounter. Card actions go to the navigator given at creation.
 */
package com.fennomex.camera.lite.square.fragment.work;

import android.view.View;
import android.view.ViewGroup;

import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.data.SquareCounter;
import com.fennomex.camera.lite.square.navigator.ArtifactNavigator;
import com.fennomex.camera.lite.square.views.MomentCardView;
import com.fennomex.camera.lite.ugc.fragment.UgcBaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user's works posted to the community ("moment/mine?page=&type="). */
public class UserWorkFragment extends UgcBaseFragment<Artifact> {
    private ArtifactNavigator navigator;
    private int type;

    /**
     * Type and navigator are set as plain fields on the new fragment.
     */
    public static UserWorkFragment newInstance(int type, ArtifactNavigator navigator, boolean mine) {
        UserWorkFragment fragment = new UserWorkFragment();
        fragment.type = type;
        fragment.navigator = navigator;
        return fragment;
    }

    @Override
    protected long load(int page, DataQuery.DataQueryCallback<List<Artifact>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", type);
        return DataQuery.get(getContext(), "moment/mine", params, data -> {
            JSONObject o = (JSONObject) data;
            // This runs for every page, so the count always reflects the latest response.
            SquareCounter.getInstance().setCount(o.optInt("total"));
            List<Artifact> list = new ArrayList<>();
            JSONArray array = o.optJSONArray("items");
            // A missing "items" array gives an empty page. An entry that is not an object makes
            // getJSONObject throw out of the parser.
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(Artifact.fromJson(array.getJSONObject(i)));
            }
            return list;
        }, callback);
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        return new MomentCardView(parent.getContext());
    }

    @Override
    protected void bindItemView(View view, Artifact item, int position) {
        MomentCardView card = (MomentCardView) view;
        // Both the container and the source tag mark these cards as shown on the user's profile.
        card.setContainer("my_profile");
        card.setFromSource("my_profile");
        card.setPosition(position);
        // The navigator is an ArtifactNavigator, and therefore a SquareActionListener, which
        // handles the card's actions.
        card.setProxy(navigator);
        card.bind(item);
    }
}
