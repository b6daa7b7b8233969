/*
 * Lets the user pick a tag, optionally for a mission passed in the starting intent, and returns
 * the choice to the calling activity. onCreate reads the mission and wires the search box, result
 * list and buttons, then asks TagSearchManager to load tags. Typing is observed by a text watcher,
 * searches are sent to the manager with a callback, and buildSearchResults turns a tag list plus
 * keyword into items with the matching part coloured for the adapter. Private state is reached
 * from outside the class body through the static accessor methods. The screen ends through
 * finishWithResult with one of two result codes.
 */
package com.fennomex.camera.lite.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.l.camera.lite.business.tag.TagBean;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.utils.ActivityReleaser;
import com.fennomex.camera.lite.R.id;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.tags.TagSearchManager;
import com.fennomex.camera.lite.views.flowlayout.FlowLayout;
import com.fennomex.camera.lite.views.flowlayout.FlowLayoutAdapter;
import com.fennomex.camera.lite.widget.ProgressWheel;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TagPickActivity extends BaseActivity {
    private HashMap viewCache;
    /**
     * Created with the activity, so onCreate can attach it to the list and the static accessor can
     * hand out that same instance.
     */
    private final TagSearchResultAdapter searchResultAdapter = new TagSearchResultAdapter();
    private TagSearchManager searchManager;
    /**
     * This class raises the flag itself only in searchTags; setSearching is the other way to
     * change it.
     */
    private volatile boolean searching;

    private static final boolean DEBUG_MODE = false;
    public static final Companion Companion = new Companion();
    private Mission mission;
    /**
     * Starts empty rather than null.
     */
    private String searchKeyword = "";
    /**
     * Decides in showSearchError whether the recommendation area is made visible; this class
     * changes it only through setRecommendShown.
     */
    private volatile boolean recommendShown;
    /**
     * The callback holds this activity; onDestroy removes every pending callback and message so
     * none reaches it after destruction.
     */
    private Handler mHandler = new Handler(new SearchHandlerCallback(this));

    /**
     * One listener instance is shared by the search box container and the input field, so both
     * react the same way.
     */
    private final View.OnClickListener searchBoxClickListener = new SearchBoxClickListener(this);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The mission extra is written only when a mission is given; otherwise onCreate reads null
         * for the key and leaves the mission header untouched. The result comes back to the caller
         * under requestCode.
         */
        public final void start(Activity activity, Mission mission, int requestCode) {
            Intent intent = new Intent(activity, TagPickActivity.class);
            if (mission != null) {
                intent.putExtra("extra_mission_key", (Parcelable) mission);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_pick;
    }

    // Looks up a view once and keeps it for later calls
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        // A null result is stored too, but get also returns null for it, so an id missing from the
        // layout is looked up again on every call rather than cached.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // A missing intent or extra leaves mission null, and the mission header below is then
        // never made visible here.
        this.mission = intent != null ? intent.getParcelableExtra("extra_mission_key") : null;
        // The manager must exist before tags are loaded at the end of this method and before any
        // search runs.
        this.searchManager = new TagSearchManager(this);
        ((ImageView) this.findCachedViewById(id.search_text_clear_iv)).setOnClickListener(new ClearSearchClickListener(this));
        if (this.mission != null) {
            RelativeLayout missionLayout = (RelativeLayout) this.findCachedViewById(id.rl_mission);
            missionLayout.setVisibility(View.VISIBLE);
            TextView missionTitle = (TextView) this.findCachedViewById(id.tv_mission_title);
            missionTitle.setText(mission.name);
            CharSequence desc = mission.desc;
            // An empty or null description hides its view instead of showing a blank line; for
            // example, desc "" makes tv_mission_desc GONE.
            if (desc == null || desc.length() == 0) {
                TextView missionDesc = (TextView) this.findCachedViewById(id.tv_mission_desc);
                missionDesc.setVisibility(View.GONE);
            } else {
                TextView missionDesc = (TextView) this.findCachedViewById(id.tv_mission_desc);
                missionDesc.setText(mission.desc);
            }
        }

        ((TextView) this.findCachedViewById(id.tag_search_cancel_tv)).setOnClickListener(new CancelSearchClickListener(this));
        // The adapter is the activity's single instance, so later updates through
        // getSearchResultAdapter change what this list shows.
        RecyclerView resultList = (RecyclerView) this.findCachedViewById(id.tag_search_result_rv);
        resultList.setAdapter(this.searchResultAdapter);
        resultList = (RecyclerView) this.findCachedViewById(id.tag_search_result_rv);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        ((ImageView) this.findCachedViewById(id.title_bar_back_iv)).setOnClickListener(new BackClickListener2(this));
        ((LinearLayout) this.findCachedViewById(id.search_tip_ly)).setOnClickListener(new TagSubmitClickListener(this));
        ((Button) this.findCachedViewById(id.btn_join_mission)).setOnClickListener(new JoinMissionClickListener(this));
        EditText searchInput = (EditText) this.findCachedViewById(id.search_text_input_edt);
        // The cursor starts hidden; the shared click listener on the box and the field is what the
        // user touches first.
        searchInput.setCursorVisible(false);
        ((LinearLayout) this.findCachedViewById(id.search_box_ly)).setOnClickListener(this.searchBoxClickListener);
        ((EditText) this.findCachedViewById(id.search_text_input_edt)).setOnClickListener(this.searchBoxClickListener);
        EditText watchedInput = (EditText) this.findCachedViewById(id.search_text_input_edt);
        EditText watcherInput = (EditText) this.findCachedViewById(id.search_text_input_edt);
        watchedInput.addTextChangedListener(new TagSearchTextWatcher(this, watcherInput, 50));

        if (searchManager != null) {
            // The loaded tags arrive through TagLoadCallback, which is given this activity.
            searchManager.loadTags(new TagLoadCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        TextView cancelView = (TextView) this.findCachedViewById(id.tag_search_cancel_tv);
        int visibility = cancelView.getVisibility();
        // While the cancel control is visible, back becomes a click on it, so the cancel listener
        // runs and super.onBackPressed is not called; otherwise back behaves normally.
        if (visibility == View.VISIBLE) {
            ((TextView) this.findCachedViewById(id.tag_search_cancel_tv)).performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases activity references through the shared helper, then drops queued handler work;
        // removeCallbacksAndMessages(null) clears all of it regardless of token.
        ActivityReleaser.release(this);
        this.mHandler.removeCallbacksAndMessages(null);
    }

    private final void searchTags(final String keyword) {
        // An empty keyword sends no request and leaves the searching flag unchanged.
        if (keyword.length() == 0)
            return;
        else {
            // The flag is raised before the request is made, so a check of isSearching during the
            // request sees it set.
            this.searching = true;
            if (searchManager != null) {
                searchManager.searchTags(keyword, new TagSearchCallback(this, keyword));
            }
        }
    }

    /**
     * Keeps, in input order, each tag whose name contains key, paired with a copy of the name in
     * which the first occurrence of key is coloured. Tags with a null or empty name, or with no
     * match, are dropped. Example with key "sun": "sunset" matches at 0 in the first pass and gets
     * span 0 to 3; "Sunday" fails that pass but matches at 0 when case is ignored, so "Sun" is
     * coloured; "moon" is left out.
     */
    private final List<SearchResultItem> buildSearchResults(List<TagBean> tags, final String key) {
        // The capacity of 4 only sizes the first allocation; the list grows as needed.
        ArrayList<SearchResultItem> results = new ArrayList<>(4);
        int size = tags.size();

        for (int index = 0; index < size; ++index) {
            CharSequence name = tags.get(index).getName();
            if (name != null && name.length() != 0) {
                // A case-sensitive match is tried first, then one that ignores case
                int start = StringsKt.indexOf(name, key, 0, false);
                int length;
                if (start >= 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(tags.get(index).getName());
                    ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF511C);
                    length = key.length();
                    // Text inserted at either edge is not coloured. The span length is key's length,
                    // which equals the matched length in both passes.
                    builder.setSpan(span, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    results.add(new SearchResultItem(tags.get(index), builder));
                } else {
                    // Reached only when the exact-case search failed; this second pass differs
                    // only in ignoring case.
                    start = StringsKt.indexOf(name, key, 0, true);
                    if (start >= 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(tags.get(index).getName());
                        ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF511C);
                        length = key.length();
                        builder.setSpan(span, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        results.add(new SearchResultItem(tags.get(index), builder));
                    }
                }
            }
        }

        return results;
    }

    private final void showSearchError(String keyword) {
        // Switches the tip row into its error state: the arrow is shown, the row becomes clickable
        // so the listener set on it in onCreate can fire, and the progress wheel and result list
        // are hidden.
        ImageView arrowRight = (ImageView) this.findCachedViewById(id.search_tip_arrow_right);
        arrowRight.setVisibility(View.VISIBLE);
        LinearLayout tipLayout = (LinearLayout) this.findCachedViewById(id.search_tip_ly);
        tipLayout.setClickable(true);
        // The keyword is placed into the string resource before Html.fromHtml parses it, so markup
        // in the resource is rendered as styled text.
        Spanned tipText = Html.fromHtml(this.getString(R.string.search_tag_error_tip, new Object[]{keyword}));
        TextView tipTextView = (TextView) this.findCachedViewById(id.search_tip_text_tv);
        tipTextView.setText(tipText);
        ProgressWheel progressWheel = (ProgressWheel) this.findCachedViewById(id.search_tip_pw);
        progressWheel.setVisibility(View.GONE);
        RecyclerView resultList = (RecyclerView) this.findCachedViewById(id.tag_search_result_rv);
        resultList.setVisibility(View.GONE);
        // The recommendation area is made visible only while recommendShown is false; this method
        // does not change the flag.
        if (!this.recommendShown) {
            LinearLayout recommendLayout = (LinearLayout) this.findCachedViewById(id.tag_recommend_ly);
            recommendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * noTag picks the result: 1000 with no data, or 1001 with the tag under extra_selected_tag.
     * The tag argument is ignored when noTag is true, and the result is set before finish so the
     * caller receives it.
     */
    private final void finishWithResult(TagBean tag, boolean noTag) {
        if (noTag) {
            this.setResult(1000);
        } else {
            this.setResult(1001, new Intent().putExtra("extra_selected_tag", tag));
        }

        this.finish();
    }

    /**
     * Always returns false, since DEBUG_MODE is a false constant.
     */
    public static final boolean isDebug() {
        return DEBUG_MODE;
    }

    /**
     * These static methods give code that holds an activity reference access to its private fields
     * and methods.
     */
    public static final void startSearch(TagPickActivity activity, String keyword) {
        activity.searchTags(keyword);
    }

    public static final Mission getMission(TagPickActivity activity) {
        return activity.mission;
    }

    public static final String getSearchKeyword(TagPickActivity activity) {
        return activity.searchKeyword;
    }

    public static final TagSearchResultAdapter getSearchResultAdapter(TagPickActivity activity) {
        return activity.searchResultAdapter;
    }

    public static final boolean isRecommendShown(TagPickActivity activity) {
        return activity.recommendShown;
    }

    public static final boolean isSearching(TagPickActivity activity) {
        return activity.searching;
    }

    /**
     * Same as Companion.start, reachable as a static call on the activity class.
     */
    public static final void start(Activity activity, Mission mission, int requestCode) {
        Companion.start(activity, mission, requestCode);
    }

    public static final Handler getHandler(TagPickActivity activity) {
        return activity.mHandler;
    }

    public static final void showSearchErrorTip(TagPickActivity activity, String keyword) {
        activity.showSearchError(keyword);
    }

    public static final void setSearchKeyword(TagPickActivity activity, String keyword) {
        activity.searchKeyword = keyword;
    }

    public static final void setSearching(TagPickActivity activity, boolean searching) {
        activity.searching = searching;
    }

    public static final List buildSearchResultsOf(TagPickActivity activity, List searchResult, String keyword) {
        return activity.buildSearchResults(searchResult, keyword);
    }

    public static final void setRecommendShown(TagPickActivity activity, boolean recommendShown) {
        activity.recommendShown = recommendShown;
    }

    public static final void finishWithTag(TagPickActivity activity, TagBean tag, boolean noTag) {
        activity.finishWithResult(tag, noTag);
    }

    // When bit 2 of the mask is set, the flag falls back to false
    static void finishWithTagOrDefault(TagPickActivity activity, TagBean tag, boolean noTag, int mask, Object marker) {
        // The mask test is (mask & 2), the bit of value 2: mask 2 or 3 finishes with result 1001
        // and the given tag, while mask 0 or 1 keeps noTag as passed.
        activity.finishWithResult(tag, (mask & 2) != 0 ? false : noTag);
    }

    final class TagSearchResultItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public final TextView getTextView() {
            return this.textView;
        }

        public TagSearchResultItemViewHolder(View itemView) {
            super(itemView);
            // The text view is found once per holder, so binding only has to set text and a
            // listener.
            this.textView = (TextView) itemView.findViewById(R.id.topic_search_result_item_tv);
        }
    }

    final class TagSearchResultAdapter extends RecyclerView.Adapter<TagSearchResultItemViewHolder> {

        private final ArrayList<SearchResultItem> searchResults = new ArrayList<>();

        @Override
        public TagSearchResultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mugc_layout_topic_search_result_item, parent, false);
            return new TagSearchResultItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TagSearchResultItemViewHolder holder, int position) {
            final SearchResultItem item = this.searchResults.get(position);
            TextView nameView = holder.getTextView();
            nameView.setText(item.getShowText());
            // A new listener is made on each bind so it carries the item now at this position, not
            // one from an earlier use of the recycled view.
            holder.itemView.setOnClickListener(new SearchResultClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return this.searchResults.size();
        }

        /**
         * Replaces the contents of the adapter's own list, so later changes to data do not affect
         * it; no change notification is sent from here.
         */
        public final void setSearchResults(List<SearchResultItem> data) {
            this.searchResults.clear();
            this.searchResults.addAll(data);
        }
    }

    /**
     * Pairs the tag that a tap returns with the text shown for it, which may carry a colour span.
     */
    final class SearchResultItem {
        private final CharSequence showText;
        private final TagBean tagBean;

        public final CharSequence getShowText() {
            return this.showText;
        }

        public final TagBean getTagBean() {
            return this.tagBean;
        }

        public SearchResultItem(TagBean tagBean, CharSequence showText) {
            this.tagBean = tagBean;
            this.showText = showText;
        }
    }

    final class MyTagAdapter extends FlowLayoutAdapter<TagBean> {
        @Override
        public View createTagView(FlowLayout parent, int position, TagBean tag) {
            // The tag comes from getItem(position); the tag parameter is not read.
            final TagBean item = this.getItem(position);
            // Inflated with the parent for its layout parameters but not attached, leaving
            // attachment to the caller of createTagView.
            View view = LayoutInflater.from(TagPickActivity.this).inflate(R.layout.mugc_layout_topic_recommend_tag_item, parent, false);
            TextView textView = view.findViewById(R.id.topic_tag_tv);
            textView.setText(item.getName());
            view.setOnClickListener(new TagItemClickListener(this, item));
            return view;
        }

        public MyTagAdapter(List<TagBean> topicBeans) {
            super(topicBeans);
        }
    }
}
