/*
 * Screen that lists promotion entries in a pull-to-refresh RecyclerView. onCreate builds the
 * adapter, layout manager and spacing decoration, starts the first load, attaches click listeners,
 * and then logs a page-show event with the "fromSource" extra passed in through Companion.start.
 * loadData hides the error view, shows the refresh spinner and asks PromotionManager for
 * promotions, with this activity as the callback. onPromotionsLoaded fills the adapter;
 * onPromotionsFailed shows an error icon and message chosen by the error code. Views are looked up
 * through findCachedView, which memoizes findViewById results in a map.
 */
package com.fennomex.camera.lite.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.promotion.PromotionInfo;
import app.promotion.PromotionManager;

import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.statistics.Analytics;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;

import java.util.HashMap;
import java.util.List;

public final class GuideDisplayListActivity extends BaseActivity implements View.OnClickListener, PromotionManager.PromotionCallback {
    /**
     * Never assigned in this class, so it keeps its default false here; it gates every debug log.
     */
    private boolean debugEnabled;

    private final String TAG = (debugEnabled) ? GuideDisplayListActivity.class.getName() : null;

    private GuideDisplayListAdapter adapter;

    public static final Companion companion = new Companion();

    @Override
    public void onClick(View v) {
        // Boxed, so a null view yields a null id and skips the comparison below.
        Integer viewId = (v != null) ? v.getId() : null;
        if (debugEnabled) {
            Log.d(TAG, "onClick  viewId:" + viewId);
        }
        if (viewId != null) {
            final int R$id_titlebar_left = R.id.titlebar_left;
            // Compares against the id read back from the cached title-bar view, so only the back
            // arrow triggers onBackPressed.
            int leftId = ((ImageView) findCachedView(R$id_titlebar_left)).getId();
            if (viewId == leftId) {
                onBackPressed();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_display_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();
        trackPageShow();
    }

    private void initViews() {
        Context context = this;
        // Must exist before bindListeners runs, since that method registers the item click handler
        // on it.
        adapter = new GuideDisplayListAdapter(context);

        int spaceSize = (int) getResources().getDimension(R.dimen.dimen_dp32);
        int bothHorSpaceSize = (int) getResources().getDimension(R.dimen.uma_padding);
        RecyclerView rv_listView = (RecyclerView) findCachedView(R.id.rv_listView);
        rv_listView.setAdapter(this.adapter);
        RecyclerView rv_listView1 = (RecyclerView) findCachedView(R.id.rv_listView);
        rv_listView1.setLayoutManager(new LinearLayoutManager(context));

        ((RecyclerView) findCachedView(R.id.rv_listView)).addItemDecoration(new GuideListItemDecoration(spaceSize, bothHorSpaceSize));

        // Runs after the adapter is attached, so a result delivered through the callback always
        // has an adapter to fill.
        loadData();
    }

    private void bindListeners() {
        ImageView titlebar_left = (ImageView) findCachedView(R.id.titlebar_left);
        titlebar_left.setOnClickListener(this);
        adapter.setOnItemClickListener(new GuideItemClickHandler(this));
        LinearLayout rl_error_view = (LinearLayout) findCachedView(R.id.rl_error_view);
        rl_error_view.setOnClickListener(new ErrorViewClickListener(this));
    }

    /**
     * Reached through access$logItemClick; sends the banner id as a string, or null when the
     * promotion has none.
     */
    private void logItemClick(PromotionInfo promotionInfo) {
        if (debugEnabled) {
            Log.d(TAG, "logXalItemClick info:" + promotionInfo);
        }
        Analytics analytics = AnalyticsTracker.getAnalytics();
        if (analytics != null) {
            Integer bannerId = promotionInfo.getBannerId();
            analytics.logClick("guide_display_list_page", null, null, "guide_display_list_item", (bannerId != null) ? String.valueOf(bannerId) : null, null);
        }
    }

    private void loadData() {
        // Passing a null code only hides the error view and leaves its icon and text as they were.
        showErrorView(false, null);
        setRefreshing(true);

        // This activity is both the first argument and the PromotionCallback that receives the
        // result.
        PromotionManager.INSTANCE.requestPromotions(this, this, 2, false);
    }

    private void trackPageShow() {
        if (debugEnabled) {
            Log.d(TAG, "logXalShow jdoe->StatisticsKeys.UI_ITEM_GUIDE_DISPLAY_LIST_PAGE");
        }
        String stringExtra = getIntent().getStringExtra("fromSource");
        Analytics analytics = AnalyticsTracker.getAnalytics();
        if (analytics != null) {
            analytics.logPageShow("guide_display_list_page", stringExtra);
        }
    }

    /**
     * The enabled state follows the spinner, so pull-to-refresh is only active while a load is
     * running and is switched off once results or an error arrive.
     */
    private void setRefreshing(boolean refreshing) {
        SwipeRefreshLayout refresh_layout = (SwipeRefreshLayout) findCachedView(R.id.refresh_layout);
        refresh_layout.setRefreshing(refreshing);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.refresh_layout);
        swipeRefreshLayout.setEnabled(refreshing);
    }

    @Override
    public void onPromotionsLoaded(List<PromotionInfo> list) {
        // A result that arrives after the activity has started finishing is dropped, so no views
        // are touched during teardown.
        if (!isFinishing()) {
            setRefreshing(false);
            this.adapter.setData(list);
        }
    }

    @Override
    public void onPromotionsFailed(StoreErrorCode storeErrorCode) {
        if (!isFinishing()) {
            setRefreshing(false);
            showErrorView(true, storeErrorCode);
        }
    }

    private void showErrorView(boolean show, StoreErrorCode errorCode) {
        LinearLayout rl_error_view = (LinearLayout) findCachedView(R.id.rl_error_view);
        rl_error_view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (errorCode != null) {
            showErrorState(errorCode);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the caller's source under "fromSource", which trackPageShow reads back for the
         * page-show event.
         */
        public final void start(Context cxt, String fromSource) {
            Intent intent = new Intent(cxt, GuideDisplayListActivity.class);
            intent.putExtra("fromSource", fromSource);
            cxt.startActivity(intent);
        }
    }

    /**
     * Static accessors that let code outside this class read private fields and call private
     * methods, including loadData through access$reloadData.
     */
    public static final boolean access$isDebugEnabled$p(GuideDisplayListActivity receiver) {
        return receiver.debugEnabled;
    }

    public static final GuideDisplayListAdapter access$getAdapter$p(GuideDisplayListActivity receiver) {
        return receiver.adapter;
    }

    public static final String access$getTag$p(GuideDisplayListActivity receiver) {
        return receiver.TAG;
    }

    public static final void access$logItemClick(GuideDisplayListActivity receiver, PromotionInfo promotionInfo) {
        receiver.logItemClick(promotionInfo);
    }

    public static final void access$reloadData(GuideDisplayListActivity receiver) {
        receiver.loadData();
    }

    public static final void start(Context context, String fromSource) {
        companion.start(context, fromSource);
    }

    /**
     * CODE_NO_NETWORK and CODE_DATA_NULL each set their own icon and text and then return. Every
     * other code, and a null one, falls through to the generic load-failed state below.
     */
    private final void showErrorState(StoreErrorCode errorCode) {
        if (errorCode != null) {
            switch (errorCode) {
                case CODE_NO_NETWORK: {
                    ImageView imageView = (ImageView) findCachedView(R.id.iv_load_icon);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_store_no_net);
                    }
                    TextView textView = (TextView) findCachedView(R.id.tv_failed_page_tv);
                    if (textView != null) {
                        textView.setText(getResources().getString(R.string.no_network));
                    }
                    return;
                }
                case CODE_DATA_NULL: {
                    ImageView imageView = (ImageView) findCachedView(R.id.iv_load_icon);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_store_data_null);
                    }
                    TextView textView = (TextView) findCachedView(R.id.tv_failed_page_tv);
                    if (textView != null) {
                        textView.setText(getResources().getString(R.string.community_no_data));
                    }
                    return;
                }
                default:
                    break;
            }
        }
        ImageView imageView = (ImageView) findCachedView(R.id.iv_load_icon);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_store_data_fail);
        }
        TextView textView = (TextView) findCachedView(R.id.tv_failed_page_tv);
        if (textView != null) {
            textView.setText(getResources().getString(R.string.store_load_failed));
        }
    }

    private HashMap viewCache;

    /**
     * Caches views by resource id. A lookup that finds nothing stores null, and a null entry looks
     * the same as a missing one, so that id is searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
