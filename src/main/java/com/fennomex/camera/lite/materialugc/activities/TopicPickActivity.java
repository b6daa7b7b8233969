/*
 * Lets the user choose a topic and returns it to the caller as an activity result. onCreate wires
 * the search box, clear, cancel and back controls, marks the screen as loading and requests the
 * topic list from MaterialCounter through a TopicQueryCallback. Static bridges such as setTopics,
 * setLoading, setRequestId and showSearchResult give the helper listener classes access to this
 * activity's private state. showSearchResult runs searchTopics over the loaded topics. It
 * highlights the matched part of each name, ranks exact-case matches first, and switches between
 * the recommendation area and the result list. Result rows and recommended tags get click
 * listeners built with their topic. selectTopic stores the chosen topic as the result and
 * finishes.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.utils.ActivityReleaser;
import com.fennomex.camera.lite.materialugc.R;
import com.fennomex.camera.lite.materialugc.bean.TopicBean;
import com.fennomex.camera.lite.materialugc.request.MaterialCounter;
import com.fennomex.camera.lite.materialugc.stats.MaterialUploadStats;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.views.flowlayout.FlowLayout;
import com.fennomex.camera.lite.views.flowlayout.FlowLayoutAdapter;
import com.fennomex.camera.lite.widget.ProgressWheel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class TopicPickActivity extends BaseActivity {

    /**
     * Constant false; isEnabled only reports it.
     */
    private static final boolean enabled = false;

    /**
     * True from onCreate until cleared through setLoading. It is volatile, so a write made on
     * another thread is seen by isLoading.
     */
    private volatile boolean loading;

    /**
     * A single adapter reused for every search; showSearchResult refills it.
     */
    private final TopicSearchResultAdapter  searchAdapter = new TopicSearchResultAdapter();


    /**
     * Last keyword passed to showSearchResult; it starts empty.
     */
    private String keyword = "";

    /**
     * Id of the topic request, -1 until onCreate stores one; onDestroy cancels only positive ids.
     */
    private long requestId = -1L;
    /**
     * Null until set through setTopics; searchTopics treats null the same as an empty list.
     */
    private List<TopicBean> topics ;
    private HashMap viewCache;
    /**
     * One listener instance shared by the search box layout and the input field.
     */
    private final View.OnClickListener searchBoxClickListener = new SearchBoxClickListener(this);

    final class TopicSearchResultItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public final TextView getTitleView() {
            return this.titleView;
        }

        public TopicSearchResultItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.titleView = (TextView) itemView.findViewById(R.id.topic_search_result_item_tv);
        }
    }

    /**
     * Adapter for matching topics; each row shows the highlighted name built by searchTopics.
     */
    final class TopicSearchResultAdapter extends RecyclerView.Adapter<TopicSearchResultItemViewHolder> {
        private final ArrayList<SearchResultItem> items = new ArrayList();

        /**
         * Replaces the rows without notifying, so the caller must call notifyDataSetChanged
         * afterwards, as showSearchResult does.
         */
        public final void setItems(List<SearchResultItem> data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.items.clear();
            this.items.addAll(data);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public TopicSearchResultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mugc_layout_topic_search_result_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026sult_item, parent, false)");
            return new TopicSearchResultItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TopicSearchResultItemViewHolder holder, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            SearchResultItem item = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "searchResults[position]");
            TextView titleView = holder.getTitleView();
            Intrinsics.checkExpressionValueIsNotNull(titleView, "holder.topicNameTv");
            titleView.setText(item.getShowText());
            // A listener is created on each bind with the row's item, so a recycled holder always
            // acts on the topic it currently shows.
            holder.itemView.setOnClickListener(new SearchResultClickListener(this, item));
        }
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    /**
     * These static methods give nested and listener classes access to private members of a given
     * activity instance.
     */
    public static final void showSearchResult(TopicPickActivity activity, String keyword) {
        activity.showSearchResult(keyword);
    }

    public static final boolean isLoading(TopicPickActivity activity) {
        return activity.loading;
    }

    public static final String getKeyword(TopicPickActivity activity) {
        return activity.keyword;
    }

    public static final void setLoading(TopicPickActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static final void selectTopic(TopicPickActivity activity, TopicBean topic) {
        activity.selectTopic(topic);
    }

    public static final void setTopics(TopicPickActivity activity, List topics) {
        activity.topics = topics;
    }

    public static final void setRequestId(TopicPickActivity activity, long requestId) {
        activity.requestId = requestId;
    }

    private final void selectTopic(TopicBean topic) {
        // The caller reads the topic back from the "extra_selected_topic" extra.
        setResult(RESULT_OK, new Intent().putExtra("extra_selected_topic", topic));
        // Runs after setResult, so the result is already set when the screen closes.
        finish();
    }


    /**
     * The no-result text is built from an HTML-formatted string resource that includes the
     * keyword. It is set on every call, whether or not anything matches.
     */
    private final void showSearchResult(String keyword) {
        Spanned noResultText = Html.fromHtml(getResources().getString(R.string.mugc_topic_search_no_result, new Object[]{keyword}));
        this.keyword = keyword;
        TextView tipView = (TextView) this.getCachedView(R.id.search_tip_text_tv);
        Intrinsics.checkExpressionValueIsNotNull(tipView, "search_tip_text_tv");
        tipView.setText(noResultText);
        List<SearchResultItem> results = this.searchTopics(keyword);
        ProgressWheel progressWheel = (ProgressWheel) this.getCachedView(R.id.search_tip_pw);
        Intrinsics.checkExpressionValueIsNotNull(progressWheel, "search_tip_pw");
        // The progress wheel is hidden once a search has run.
        progressWheel.setVisibility(View.GONE);
        // With no matches, the recommendation area shows and the result list hides; otherwise the
        // reverse happens and the adapter is refilled.
        if (results.isEmpty()) {
            LinearLayout recommendLayout = (LinearLayout) this.getCachedView(R.id.topic_recommend_ly);
            Intrinsics.checkExpressionValueIsNotNull(recommendLayout, "topic_recommend_ly");
            recommendLayout.setVisibility(View.VISIBLE);
            RecyclerView resultView = (RecyclerView) this.getCachedView(R.id.topic_search_result_rv);
            Intrinsics.checkExpressionValueIsNotNull(resultView, "topic_search_result_rv");
            resultView.setVisibility(View.GONE);
        } else {
            LinearLayout recommendLayout = (LinearLayout) this.getCachedView(R.id.topic_recommend_ly);
            Intrinsics.checkExpressionValueIsNotNull(recommendLayout, "topic_recommend_ly");
            recommendLayout.setVisibility(View.GONE);
            RecyclerView resultView = (RecyclerView) this.getCachedView(R.id.topic_search_result_rv);
            Intrinsics.checkExpressionValueIsNotNull(resultView, "topic_search_result_rv");
            resultView.setVisibility(View.VISIBLE);
            this.searchAdapter.setItems(results);
            this.searchAdapter.notifyDataSetChanged();
        }

        // The clear button is shown after every search, even one with no matches.
        ImageView clearView = (ImageView) this.getCachedView(R.id.search_text_clear_iv);
        Intrinsics.checkExpressionValueIsNotNull(clearView, "search_text_clear_iv");
        clearView.setVisibility(View.VISIBLE);
    }

    /**
     * Scans topics in order and keeps names that contain keyword. Example with keyword "cat": "cat
     * toys" matches exactly at 0 and scores 1000000, "Big Cat" matches only when case is ignored,
     * at 4, and scores 100000, and "dog" is dropped. The sort then puts "cat toys" first. An empty
     * keyword matches every name at index 0 with an empty highlight.
     */
    private final List<SearchResultItem> searchTopics(String keyword) {
        List<TopicBean> topics = this.topics;
        ArrayList<SearchResultItem> results = new ArrayList<>(4);
        if (topics != null && !topics.isEmpty()) {
            int index = 0;

            for (int size = topics.size(); index < size; ++index) {
                CharSequence topicName = topics.get(index).getTopicName();
                // case-sensitive matches score above case-insensitive ones
                int start = StringsKt.indexOf(topicName, keyword, 0, false);
                SpannableStringBuilder builder;
                if (start >= 0) {
                    builder = new SpannableStringBuilder(topics.get(index).getTopicName());
                    // Highlights exactly keyword.length() characters from the match.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at its edges.
                    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(0xFFFF511C);
                    builder.setSpan(highlightSpan, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    results.add(new SearchResultItem(topics.get(index), builder, 1000000));
                } else {
                    // Reached only when the exact-case search failed; the span length still comes
                    // from keyword.length().
                    int ignoreCaseStart = StringsKt.indexOf(topicName, keyword, 0, true);
                    if (ignoreCaseStart >= 0) {
                        builder = new SpannableStringBuilder(topics.get(index).getTopicName());
                        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(0xFFFF511C);
                        builder.setSpan(highlightSpan, ignoreCaseStart, ignoreCaseStart + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        results.add(new SearchResultItem(topics.get(index), builder, 100000));
                    }
                }
            }

            // Sorts by descending score. Matches with equal scores keep their scan order, because
            // the list sort is stable.
            kotlin.collections.CollectionsKt.sortWith(results, TopicPickActivity.SearchResultComparator.INSTANCE);
        }

        return results;
    }

    /**
     * Finds each view once and caches it by id. A null result is stored but retried on the next
     * call, since null counts as a miss.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            this.viewCache.put(id, found);
            return found;
        } else {
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_pick;
    }

    @Override
    public void onBackPressed() {
        TextView cancelView = (TextView) this.getCachedView(R.id.topic_search_cancel_tv);
        Intrinsics.checkExpressionValueIsNotNull(cancelView, "topic_search_cancel_tv");
        // While the cancel button shows, back acts as cancel instead of leaving the screen.
        if (cancelView.getVisibility() == View.VISIBLE) {
            ((TextView) this.getCachedView(R.id.topic_search_cancel_tv)).performClick();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) this.getCachedView(R.id.search_text_clear_iv)).setOnClickListener(new ClearTextClickListener(this));
        ((TextView) this.getCachedView(R.id.topic_search_cancel_tv)).setOnClickListener(new CancelSearchClickListener(this));
        RecyclerView resultView = (RecyclerView) this.getCachedView(R.id.topic_search_result_rv);
        Intrinsics.checkExpressionValueIsNotNull(resultView, "topic_search_result_rv");
        resultView.setAdapter(this.searchAdapter);
        RecyclerView resultLayoutView = (RecyclerView) this.getCachedView(R.id.topic_search_result_rv);
        Intrinsics.checkExpressionValueIsNotNull(resultLayoutView, "topic_search_result_rv");
        // The result list gets its adapter and a vertical LinearLayoutManager before any search
        // can fill it.
        resultLayoutView.setLayoutManager(new LinearLayoutManager(this));
        ((ImageView) this.getCachedView(R.id.title_bar_back_iv)).setOnClickListener(new BackClickListener(this));
        ((LinearLayout) this.getCachedView(R.id.search_tip_ly)).setOnClickListener(new SearchTipClickListener(this));
        EditText inputView = (EditText) this.getCachedView(R.id.search_text_input_edt);
        Intrinsics.checkExpressionValueIsNotNull(inputView, "search_text_input_edt");
        // The cursor starts hidden; the shared search box listener is attached to both the box and
        // the field.
        inputView.setCursorVisible(false);
        ((LinearLayout) this.getCachedView(R.id.search_box_ly)).setOnClickListener(this.searchBoxClickListener);
        ((EditText) this.getCachedView(R.id.search_text_input_edt)).setOnClickListener(this.searchBoxClickListener);
        ((EditText) this.getCachedView(R.id.search_text_input_edt)).addTextChangedListener(new SearchTextWatcher(this));
        // loading is set before the request starts, so a check through isLoading sees the load as
        // pending.
        this.loading = true;
        this.requestId = MaterialCounter.companion.getInstance().loadTopics(new TopicQueryCallback(this));
        MaterialUploadStats.Companion.logPageShow(MaterialUploadStats.companion, "material_topic_page", null, 2, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityReleaser.release(this);
        // Only a positive id means a request was stored, so -1 and 0 are never cancelled.
        if (requestId > 0L) {
            DataQuery.cancel(new long[]{requestId});
        }

    }

    /**
     * Builds one tag view per recommended topic for a FlowLayout; each tag's click listener is
     * created with its topic.
     */
    final class TopicTagAdapter extends FlowLayoutAdapter<TopicBean> {
        @Override
        public View getView(FlowLayout parent, int position, TopicBean item) {
            TopicBean topic = getItem(position);
            View view = LayoutInflater.from(TopicPickActivity.this).inflate(R.layout.mugc_layout_topic_recommend_tag_item, parent, false);
            View tagView = view.findViewById(R.id.topic_tag_tv);
            Intrinsics.checkExpressionValueIsNotNull(tagView, "view.findViewById<TextView>(R.id.topic_tag_tv)");
            ((TextView) tagView).setText(topic.getTopicName());
            view.setOnClickListener(new eventCreate(this, topic));
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return view;
        }

        public TopicTagAdapter(List<TopicBean> topicBeans) {
            super(topicBeans);
            Intrinsics.checkParameterIsNotNull(topicBeans, "topicBeans");
        }
    }

    /**
     * Puts higher scores first by subtracting the first score from the second. Example: an exact
     * match (1000000) compared with a case-insensitive one (100000) gives -900000, so the exact
     * match goes first.
     */
    private static final class SearchResultComparator implements Comparator<SearchResultItem> {
        public static final TopicPickActivity.SearchResultComparator INSTANCE = new TopicPickActivity.SearchResultComparator();

        @Override
        public int compare(SearchResultItem first, SearchResultItem second) {
            return second.getScore() - first.getScore();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One search match: the topic, its name carrying the highlight span, and the score used for
     * ranking.
     */
    final class SearchResultItem {
        private final TopicBean topic;
        private final CharSequence showText;
        private final int score;

        public SearchResultItem(TopicBean topic, CharSequence showText, int score) {
            Intrinsics.checkParameterIsNotNull(topic, "topic");
            Intrinsics.checkParameterIsNotNull(showText, "showText");
            this.topic = topic;
            this.showText = showText;
            this.score = score;
        }

        public final int getScore() {
            return this.score;
        }

        public final CharSequence getShowText() {
            return this.showText;
        }

        public final TopicBean getTopic() {
            return this.topic;
        }
    }
    /**
     * Companion instance; the Companion class declares nothing but its constructors.
     */
    public static final TopicPickActivity.Companion Companion = new TopicPickActivity.Companion(null);
}
