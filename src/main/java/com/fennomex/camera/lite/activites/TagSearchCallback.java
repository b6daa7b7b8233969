/*
 * Receives the asynchronous result of a tag search started for one keyword and updates
 * TagPickActivity's search panel. Each callback first drops the reply if the activity is finishing
 * or destroyed, is no longer searching, or is now searching a different keyword, so a late reply
 * cannot overwrite newer state. When tags are returned it hides the spinner, turns the tip row
 * into a clickable entry with an arrow, hides the recommendations and fills the result list. When
 * there are no tags, or on error, it shows the error tip for the keyword instead.
 */
package com.fennomex.camera.lite.activites;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.tag.TagBean;
import com.fennomex.camera.lite.R;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.net.usecase.TagStore;
import com.fennomex.camera.lite.tags.TagSearchResult;
import com.fennomex.camera.lite.widget.ProgressWheel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TagSearchCallback implements TagStore.SolidCaseCallback<TagSearchResult> {
    final TagPickActivity activity;
    final String keyword;

    TagSearchCallback(TagPickActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(TagSearchResult response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Views may already be torn down once the activity is finishing, so the reply is dropped
        // before any view lookup.
        if (this.activity.isFinishing() || this.activity.isDestroyed())
            return;
        /// 因为是异步回调，用户此时可能已退出搜索，这种情况直接返回
        if (!TagPickActivity.isSearching(this.activity))
            return;
        /// 因为是异步回调可能，当前搜索结果并非已经有新的搜索结果了，如果不是对应的关键字，则丢掉
        if (!Intrinsics.areEqual(TagPickActivity.getSearchKeyword(this.activity), this.keyword))
            return;
        // The spinner is hidden only after all three guards pass, so a dropped reply leaves the
        // spinner as the newer search left it.
        ProgressWheel progressWheel = (ProgressWheel) this.activity.findCachedViewById(R.id.search_tip_pw);
        Intrinsics.checkExpressionValueIsNotNull(progressWheel, "search_tip_pw");
        progressWheel.setVisibility(View.GONE);
        List<TagBean> results = response.getTags();
        // A null tag list is treated the same as an empty one; both end in the error tip for this
        // keyword.
        if (results == null || results.isEmpty()) {
            TagPickActivity.showSearchErrorTip(this.activity, this.keyword);
        } else {
            // The tip text comes from the search_tag_error_tip string formatted with the keyword
            // and is rendered as HTML by Html.fromHtml.
            Spanned tip = Html.fromHtml(this.activity.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.search_tag_error_tip, new Object[] { this.keyword }));
            ImageView imageView = (ImageView) this.activity.findCachedViewById(R.id.search_tip_arrow_right);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "search_tip_arrow_right");
            imageView.setVisibility(View.VISIBLE);
            // The tip row is made clickable together with showing its arrow; TagSearchTextWatcher
            // turns both off again when a new search starts.
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.search_tip_ly);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "search_tip_ly");
            linearLayout.setClickable(true);
            TextView textView = (TextView) this.activity.findCachedViewById(R.id.search_tip_text_tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "search_tip_text_tv");
            textView.setText(tip);
            linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.tag_recommend_ly);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "tag_recommend_ly");
            linearLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedViewById(R.id.tag_search_result_rv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "tag_search_result_rv");
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets rows built from the tags and the keyword. notifyDataSetChanged then
            // redraws the whole list, because no finer-grained change is reported.
            TagPickActivity.getSearchResultAdapter(this.activity).setSearchResults(TagPickActivity.buildSearchResultsOf(this.activity, results, this.keyword));
            TagPickActivity.getSearchResultAdapter(this.activity).notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchError(StoreErrorCode errorCode) {
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        // The error path uses the same three guards as onSuccess, so an error for a stale keyword
        // is ignored.
        if (this.activity.isFinishing() || this.activity.isDestroyed())
            return;
        if (!TagPickActivity.isSearching(this.activity))
            return;
        if (!Intrinsics.areEqual(TagPickActivity.getSearchKeyword(this.activity), this.keyword))
            return;
        TagPickActivity.showSearchErrorTip(this.activity, this.keyword);
    }

    /**
     * Only the parameter null check runs here; the UI is updated from onSuccess and onSearchError.
     */
    @Override
    public void onSearchResponse(TagSearchResult response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
    }
}
