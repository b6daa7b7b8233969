/*
 * Builds the feed screen in code: a RecyclerView inside a SwipeRefreshLayout, with a private
 * adapter that picks a card kind per row from FeedItem.getType. Pulls, near-end downward scrolls
 * and card actions go out through one Callback. Scroll positions go through
 * IViewStateChangeListener, and each row bind goes through ViewedListener. The owner sets the
 * callback and pushes results in with setItems or showError, both of which end the refresh
 * spinner.
 */
package com.fennomex.camera.lite.feed.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennomex.camera.lite.feed.data.ErrorViewData;
import com.fennomex.camera.lite.feed.handler.TagActionHandler;
import com.fennomex.camera.lite.feed.model.FeedAdItem;
import com.fennomex.camera.lite.feed.model.FeedItem;
import com.fennomex.camera.lite.feed.presenter.FeedActionHandler;
import com.fennomex.camera.lite.feed.presenter.FeedErrorHandler;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.proxy.SquareActionListener;
import com.fennomex.camera.lite.square.views.MomentCardView;

import java.util.ArrayList;
import java.util.List;

import app.promotion.PromotionInfo;

/** The feed list: pull to refresh, rows from FeedItems, loads the next page near the end. */
public class FeedContainerView extends FrameLayout {
    /**
     * Receives the list's vertical scroll offset and its total scrollable range after each scroll
     * and on scrollToTop.
     */
    public interface IViewStateChangeListener {
        void onScrollChanged(int yScroll, int yRange);
    }

    public interface ViewedListener {
        void onRowShown(int position);
    }

    /**
     * One object must handle every card and row action as well as refresh and paging, because the
     * adapter passes the same callback to every card kind.
     */
    public interface Callback extends FeedActionHandler, FeedErrorHandler, TagActionHandler, SquareActionListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final Adapter adapter = new Adapter();
    private IViewStateChangeListener stateListener;
    private Callback callback;
    private ViewedListener viewedListener;
    /**
     * Passed to each card as both its container and its source; it stays empty until setContainer
     * is called.
     */
    private String container = "";
    /**
     * Holds the last value from setItems and gates load-more; it stays false until the first page
     * arrives.
     */
    private boolean hasMore;

    public FeedContainerView(@NonNull Context context) {
        super(context);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With no callback set, a pull only shows the spinner.
        refreshLayout.setOnRefreshListener(() -> {
            if (callback != null) callback.onRefresh();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (stateListener != null) {
                    stateListener.onScrollChanged(rv.computeVerticalScrollOffset(), rv.computeVerticalScrollRange());
                }
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                // Loads more only on downward scrolls, while more pages exist and the last visible
                // row is one of the last two: with 20 rows, reaching index 18 fires it. It fires
                // again on every further scroll event while that holds. The cast holds because the
                // constructor always sets a LinearLayoutManager.
                if (hasMore && callback != null && dy > 0
                        && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    callback.onLoadMore();
                }
            }
        });
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setViewStateChangeListener(IViewStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setViewedListener(ViewedListener listener) {
        this.viewedListener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setItems(List<FeedItem> items, boolean hasMore) {
        this.hasMore = hasMore;
        setRefreshing(false);
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // the next setItems.
        adapter.items = new ArrayList<>(items);
        adapter.notifyDataSetChanged();
    }

    public void showError(ErrorViewData error) {
        setRefreshing(false);
        // An error only shows on an empty list; when rows are present they stay and the spinner
        // just stops. A second error finds the first error row still there, so the first error's
        // data keeps showing.
        if (!adapter.items.isEmpty()) {
            return;
        }
        // Replaces the list rather than clearing it, then shows the single error row of type -1.
        adapter.items = new ArrayList<>();
        adapter.items.add(new FeedItem(-1, error));
        adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // Reports offset 0 directly, so listeners see the top without waiting for a scroll
        // callback.
        if (stateListener != null) stateListener.onScrollChanged(0, recyclerView.computeVerticalScrollRange());
    }

    /**
     * Row content depends on the type: a MaterialItem for 1, an Artifact for 2, ErrorViewData for
     * -1, and a list of ad slots or promotions for any other type.
     */
    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<FeedItem> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view;
            // Any type other than 1, 2 or -1 gets a vertical LinearLayout that is filled at bind
            // time.
            if (viewType == 1) {
                view = new MaterialCardView(context);
            } else if (viewType == 2) {
                view = new MomentCardView(context);
            } else if (viewType == -1) {
                view = new ErrorView(context);
            } else {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                view = row;
            }
            // Cards that set no layout params of their own get full width and content height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FeedItem item = items.get(position);
            View view = holder.itemView;
            // Called on every bind, also when scrolling back up, so the listener sees repeated and
            // out-of-order positions.
            if (viewedListener != null) viewedListener.onRowShown(position);
            if (view instanceof MaterialCardView) {
                MaterialCardView card = (MaterialCardView) view;
                card.setContainer(container);
                card.setFromSource(container);
                card.setPosition(position);
                // The same feed callback serves as this card's action handler.
                card.setPresent(callback);
                card.bindData((MaterialItem) item.getContent());
            } else if (view instanceof MomentCardView) {
                MomentCardView card = (MomentCardView) view;
                card.setContainer(container);
                card.setFromSource(container);
                card.setPosition(position);
                card.setProxy(callback);
                card.bind((Artifact) item.getContent());
            } else if (view instanceof ErrorView) {
                ((ErrorView) view).setProxy(callback);
                ((ErrorView) view).bindData((ErrorViewData) item.getContent());
            } else {
                LinearLayout row = (LinearLayout) view;
                // The row is emptied first because a recycled row still holds the tags of its
                // previous item.
                row.removeAllViews();
                for (Object o : (List<?>) item.getContent()) {
                    // Ad slots are unwrapped to their content. Only PromotionInfo content becomes
                    // a tag, so a loaded ad or any other object adds nothing to the row.
                    Object content = o instanceof FeedAdItem ? ((FeedAdItem) o).getContent() : o;
                    if (content instanceof PromotionInfo) {
                        FeedTagView tag = FeedTagView.create(row.getContext(), (PromotionInfo) content);
                        tag.setProxy(callback);
                        tag.setPosition(position);
                        row.addView(tag);
                    }
                }
            }
        }
    }
}
