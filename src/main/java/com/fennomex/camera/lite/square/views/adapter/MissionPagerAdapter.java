/*
 * Pages a mission's works into three tabs, hot, new and the user's own, each one an ArtifactPage
 * fragment that loads "mission/artifacts" with its own sort value. The pages read the mission id
 * from this adapter and load nothing until setMissionId is called. The adapter keeps its page list
 * pointing at the fragments actually attached, so events reach them.
 */
package com.fennomex.camera.lite.square.views.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennomex.camera.lite.feed.CardActions;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.presenter.MissionPresenter;
import com.fennomex.camera.lite.square.views.MomentCardView;
import com.fennomex.camera.lite.ugc.fragment.UgcBaseFragment;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The works of a mission under three tabs: hot, new and the user's own ("mission/artifacts?sort="). */
public class MissionPagerAdapter extends FragmentPagerAdapter {
    /**
     * The index in SORTS is the tab position and must line up with TITLES.
     */
    private static final String[] SORTS = {"hot", "new", "mine"};
    private static final int[] TITLES = {R.string.square_mission_tab_hot, R.string.square_mission_tab_new,
            R.string.square_mission_tab_mine};
    private final Activity activity;
    private final MissionPresenter presenter;
    private final List<ArtifactPage> pages = new ArrayList<>();
    /**
     * -1 until setMissionId is called; while it is negative, pages load nothing.
     */
    private long missionId = -1;

    public MissionPagerAdapter(Activity activity, MissionPresenter presenter, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.presenter = presenter;
        // One page per sort, in tab order.
        for (String sort : SORTS) {
            ArtifactPage page = new ArtifactPage();
            page.sort = sort;
            page.adapter = this;
            pages.add(page);
        }
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
        // After the id changes, every attached page gets event code 0.
        dispatchEvent(0, null);
    }

    public void dispatchEvent(int eventCode, Object data) {
        for (ArtifactPage page : pages) {
            // Pages that are not added to the fragment manager are skipped.
            if (page.isAdded()) page.onEvent(eventCode, data);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built page for this position.
        return pages.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment restored by the FragmentManager instead of the one from
        // getItem, so its sort and adapter are set again and the list entry is replaced, letting
        // dispatchEvent reach it.
        Object item = super.instantiateItem(container, position);
        if (item instanceof ArtifactPage) {
            ArtifactPage page = (ArtifactPage) item;
            page.sort = SORTS[position];
            page.adapter = this;
            pages.set(position, page);
        }
        return item;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title comes from TITLES at the same position.
        return activity.getString(TITLES[position]);
    }

    /** One tab of a mission's works. */
    public static class ArtifactPage extends UgcBaseFragment<Artifact> {
        String sort;
        MissionPagerAdapter adapter;

        @Override
        protected long load(int page, DataQuery.DataQueryCallback<List<Artifact>> callback) {
            // Returns -1 without sending a request while the adapter is not wired or no mission id
            // has been set.
            if (adapter == null || adapter.missionId < 0) return -1;
            Map<String, Object> params = new HashMap<>();
            params.put("mission_id", adapter.missionId);
            params.put("sort", sort);
            params.put("page", page);
            // Sends mission_id, sort and page.
            return DataQuery.get(getContext(), "mission/artifacts", params, data -> {
                List<Artifact> list = new ArrayList<>();
                // Here the response data is cast to an array, unlike the object answer that
                // "moment/mine" returns.
                JSONArray array = (JSONArray) data;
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
            // Both the container and the source tag mark these cards as shown on a mission's
            // detail page.
            card.setContainer("mission_detail");
            card.setFromSource("mission_detail");
            card.setPosition(position);
            // Each bind creates a new CardActions for the adapter's activity, which handles the
            // card's actions.
            card.setProxy(new CardActions(adapter.activity, "mission_detail"));
            card.bind(item);
        }
    }
}
