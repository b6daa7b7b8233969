/*
 * Shows one store category as a grid in a RecyclerView. onCreate reads the category's id, name and
 * type from the fragment arguments, and the type then picks the span count, the exception-layout
 * height and whether scrolling loads more. The adapter comes from outside through setAdapter,
 * which also registers a state listener back to this fragment. onViewCreated attaches the adapter
 * together with a scroll listener that pages at the end of the list and reports visible items once
 * scrolling stops. Views are found through findCachedView, whose cache onDestroyView clears along
 * with the drawer listener that is registered only for types 0 and 9.
 */
package com.fennomex.camera.lite.store.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.common.utils.ScreenUtils;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.adapter.TabResourceRecyclerAdapter;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.widget.ExceptionLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabResourceFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * A compile-time false, so every logging block guarded by it is skipped.
     */
    private static final boolean DEBUG = false;

    // DEBUG switch
    public static final boolean getDEBUG() {
        return DEBUG;
    }

    /**
     * Member status taken in onCreate; realOnResume compares it with a fresh check so the list is
     * redrawn once after a non-member becomes a member.
     */
    private boolean isMember;  // member state
    private GridLayoutManager layoutManager; // GridLayoutManager
    /**
     * Changed only through accessSetHasMore; while it is false, tryLoadMore stops requesting
     * pages.
     */
    private boolean hasMore = true;// whether more resources can be requested
    /**
     * Last state passed to setState, kept so onViewCreated can apply it to a newly inflated
     * exception layout when the state was set before the view existed.
     */
    private ExceptionLayout.State mState = ExceptionLayout.State.LOADING; // init LOADING

    private int classifyId; // classify ID
    private String classifyName; // classify name

    /**
     * Holds 4 until onCreate, which normalizes it to one of 0, 1, 2, 3, 4, 5, 6, 9 or 10.
     */
    private int classifyType = 4;

    private TabResourceRecyclerAdapter adapter;  // RecycleView Adapter of Store
    /**
     * Null until scrollToTop first runs; true means scheduleScrollToTop still owes a scroll after
     * layout, and it is set back to false once that is scheduled.
     */
    private Boolean scrollToTopPending;

    /**
     * Registered on the shared DrawerStateMonitor only for types 0 and 9, and removed again in
     * onDestroyView.
     */
    private DrawerStateMonitor.OnDrawerStateChangeListener drawerStateListener;

    /**
     * Created lazily on the first lookup; it maps view ids to the views found under the fragment's
     * root.
     */
    private HashMap<Integer, View> viewCache;

    //  scroll listener
    public final class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The report waits until the list settles, so a fling produces one report rather than
            // one on every scroll callback.
            if (newState == RecyclerView.SCROLL_STATE_IDLE ) {
                reportVisibleItems();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward movement (positive dy) can reach the end, so upward or zero movement
            // returns early.
            if (dy <= 0) {
                return;
            }
            // Extent plus offset is the bottom edge of the viewport in scroll units, not an item
            // count. For example, extent 800 and offset 1200 give 2000, and with a range of 2000
            // the end counts as reached.
            int visibleItemCount = recyclerView.computeVerticalScrollExtent()
                    + recyclerView.computeVerticalScrollOffset();
            int totalItemCount = recyclerView.computeVerticalScrollRange();
            if (visibleItemCount >= totalItemCount) {
                // Types 1 and 3 never page further; every other type goes through tryLoadMore,
                // which still checks hasMore.
                if (classifyType == 1
                        || classifyType == 3) {
                    // is GALLERY, do not need to load more
                    if (DEBUG) {
                        Log.d("TabResourceFragment", "is GALLERY do not need request more");
                    }
                } else {
                    tryLoadMore();
                }
            }
        }
    }

    // cutout tab
    private boolean isCutoutTab() {
        return classifyType == 0
                || classifyType == 9;
    }

    /**
     * Joins the ids of the visible MaterialItem rows with commas and passes them, with their
     * count, to ColorItemDecoration. The report is sent only when the type matches the monitor's
     * drawer state: type 0 needs state 0 and type 9 needs state 1.
     */
    private void reportVisibleItems() {
        if (!isCutoutTab()) {
            return;
        }

        int state = DrawerStateMonitor.Singleton.getInstance().getDrawerState();
        boolean isCutoutView = state == 0
                && classifyType == 0;
        boolean isCutoutPanel = state == 1
                && classifyType == 9;

        // 现在进行 visible 的数据检查
        if (!(isCutoutView || isCutoutPanel)) {
            return;
        }

        // A monitor scroll state of 2 suppresses the report; any other non-zero state is sent with
        // flag 1, and zero is sent with flag 0.
        int touchState = DrawerStateMonitor.Singleton.getInstance().getScrollState();
        if (touchState == 2) {
            return;
        }

        if (layoutManager != null && adapter != null) {
            int firstIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();

            // Rejects an empty grid, where the layout manager returns NO_POSITION (-1), and any
            // position past the adapter's end.
            if (firstIndex >= 0 && firstIndex <= lastIndex && lastIndex < adapter.getItemCount()) {
                String ids = "";
                int sum = 0;

                // Rows that are not MaterialItem are neither listed nor counted. For example,
                // positions 3 to 8 with a non-material row at 3 give five ids and a sum of "5".
                for (int i = firstIndex; i <= lastIndex; ++i) {
                    Object item = adapter != null ? adapter.getItem(i) : null;
                    if (item instanceof MaterialItem) {
                        sum += 1;
                        if (ids.length() == 0) {
                            ids = ((MaterialItem) item).getId();
                        } else {
                            ids += "," + ((MaterialItem) item).getId();
                        }
                    }
                }

                ColorItemDecoration.Companion.reportVisibleItems(ids, "cutout_edit_page",
                        touchState != 0 ? 1 : 0, String.valueOf(sum));
            }
        }
    }

    // accessors used by the listener classes of this package
    public static final int accessClassifyType(TabResourceFragment fragment) {
        return fragment.classifyType;
    }

    public static final GridLayoutManager accessLayoutManager(TabResourceFragment fragment) {
        return fragment.layoutManager;
    }

    public static final void accessReportVisibleItems(TabResourceFragment fragment) {
        fragment.reportVisibleItems();
    }

    public static final void accessRequestNextPage(TabResourceFragment fragment) {
        fragment.requestNextPage();
    }

    public static final void accessTryLoadMore(TabResourceFragment fragment) {
        fragment.tryLoadMore();
    }

    public static final void accessSetHasMore(TabResourceFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }


    // Fragment life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMember = MemberManager.PopupHelper.isMember();

        // The bundle is fetched again before each read. A missing bundle throws a
        // NullPointerException, and an absent int key reads as 0.
        Bundle args = getArguments();
        if (args == null) {
            throw null;
        }
        classifyId = args.getInt("classify_id");

        args = getArguments();
        if (args == null) {
            throw null;
        }
        this.classifyName = args.getString("classify_name");

        args = getArguments();
        if (args == null) {
            throw null;
        }
        int type = args.getInt("classify_type");
        // unknown types fall back to 5
        classifyType = type == 4
                            ? 4
                            : (type == 0
                                ? 0
                                : (type == 6
                                    ? 6
                                    : (type == 2
                                        ? 2
                                        : (type == 3
                                            ? 3
                                            : (type == 1
                                                ? 1
                                                : (type == 9
                                                    ? 9
                                                    : (type == 10
                                                        ? 10
                                                        : 5)))))));
        if (DEBUG) {
            Log.d("TabResourceFragment", "onCreate CID:" + classifyId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment host adds it to the container.
        View view = inflater.inflate(R.layout.fragment_tab_layout, container, false);
        if (DEBUG) {
            Log.d("TabResourceFragment", "onCreateView CID:" + classifyId);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the field to null lets onViewCreated register a fresh listener when the view
        // is recreated, because it registers only while the field is null.
        if (drawerStateListener != null) {
            DrawerStateMonitor.Singleton.getInstance().removeOnDrawerStateChangeListener(drawerStateListener);
            drawerStateListener = null;
        }

        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Type 0 sets the exception layout to the cutout-tab height; every other type uses the
        // sticker-tab height.
        if (classifyType == 0) {
            ExceptionLayout exceptionLayout = (ExceptionLayout) findCachedView(R.id.resource_exception_layout);
            exceptionLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.exception_cutout_tab_height);
        } else {
            ExceptionLayout exceptionLayout = (ExceptionLayout) findCachedView(R.id.resource_exception_layout);
            exceptionLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.exception_sticker_tab_height);
        }
        if (DEBUG) {
            Log.d("TabResourceFragment", "onViewCreated CID:" + classifyId);
        }

        int spanCount;
        // Types 4, 6 and 10 get four columns; all others, including the fallback 5, get three.
        if (classifyType == 4) {
            spanCount = 4;
        } else if (classifyType == 0) {
            spanCount = 3;
        } else if (classifyType == 6) {
            spanCount = 4;
        } else if (classifyType == 2) {
            spanCount = 3;
        } else if (classifyType == 3) {
            spanCount = 3;
        } else if (classifyType == 1) {
            spanCount = 3;
        } else if (classifyType == 10) {
            spanCount = 4;
        }  else {
            spanCount = 3;
        }

        layoutManager = new GridLayoutManager(this.getContext(), spanCount);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        if (layoutManager == null) {
            throw null;
        }

        recyclerView.setLayoutManager(layoutManager);
        // lets the adapter set up span sizes for the grid
        if (adapter != null) {
            if (layoutManager == null) {
                throw null;
            }
            adapter.applySpanSizeLookup(layoutManager);
        }

        recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        ((RecyclerView) findCachedView(R.id.recyclerView)).addOnScrollListener(new RecyclerViewScrollListener());
        // Applies the last stored state to the newly inflated exception layout.
        setState(mState);
        recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        // With no item animator, adapter changes are drawn without change animations.
        recyclerView.setItemAnimator(null);

        Context context = this.getContext();
        if (context == null) {
            throw null;
        }

        // The spacing value returned by ScreenUtils.dp2px for 16 dp is handed to the item
        // decoration.
        int spacing = ScreenUtils.dp2px(context, 16.0F);
        ((RecyclerView) findCachedView(R.id.recyclerView)).addItemDecoration(new ItemDecorationImpl(this, spacing));
        ((ExceptionLayout) findCachedView(R.id.resource_exception_layout)).setReloadOnclickListener(new ReloadClickListenerImpl(this));
        // Runs after the adapter and listeners are attached, so a scroll to top requested before
        // the view existed is carried out after the next layout.
        this.scheduleScrollToTop();

        // The null check stops a second registration while this fragment's listener is still
        // registered.
        if (isCutoutTab() && drawerStateListener == null) {
            drawerStateListener = new DrawerStateChangeListenerImpl(this);
            DrawerStateMonitor monitor = DrawerStateMonitor.Singleton.getInstance();
            if (drawerStateListener == null) {
                throw null;
            }

            monitor.addOnDrawerStateChangeListener(drawerStateListener);
        }
    }

    @Override
    public void realOnResume() {
        int count = 0;
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        // PostScrollRunnable is posted to the list only when the adapter has items.
        if (count > 0) {
            ((RecyclerView) findCachedView(R.id.recyclerView)).post(new PostScrollRunnable(this));
        }

        // A non-member who has become a member gets the whole list redrawn. isMember is then true,
        // so the check is skipped on later resumes.
        if (!isMember) {
            if (MemberManager.PopupHelper.isMember()) {
                RecyclerView.Adapter listAdapter = adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                isMember = MemberManager.PopupHelper.isMember();
            }
        }

        if (DEBUG) {
            Log.d("TabResourceFragment", "realOnResume mClassifyName:" + classifyName);
        }
    }

    @Override
    public void onLoadRequest() {
        requestNextPage();
    }

    /**
     * The pending flag is set before scrolling so that, when the view does not exist yet,
     * onViewCreated applies the scroll later. The flag stays set until the next onViewCreated
     * clears it.
     */
    public final void scrollToTop() {
        scrollToTopPending = true;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

    }


    public final TabResourceRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(TabResourceRecyclerAdapter adapter) {
        setFragmentAdapter(adapter);
    }

    /**
     * Registers FragmentStateListenerImpl on the adapter so the adapter can call back into this
     * fragment; passing null only clears the field.
     */
    public final void setFragmentAdapter(TabResourceRecyclerAdapter tabResourceRecyclerViewAdapter) {
        this.adapter = tabResourceRecyclerViewAdapter;
        if (adapter != null) {
            adapter.setFragmentStateListener(new FragmentStateListenerImpl(this));
        }

    }

    /**
     * Checks hasMore before paging from scrolling, while onLoadRequest calls requestNextPage
     * directly without that check.
     */
    private final void tryLoadMore() {
        if (DEBUG) {
            Log.d("TabResourceFragment", "CID:" + classifyId + "  CName:" + this.classifyName + " to get more");
        }

        if (hasMore) {
            if (DEBUG) {
                Log.d("TabResourceFragment", "CID:" + classifyId + "  CName:" + this.classifyName + " real to quest");
            }

            requestNextPage();
        } else if (DEBUG) {
            Log.d("TabResourceFragment", "CID:" + classifyId + "  CName:" + this.classifyName + " no more");
        }

    }

    /**
     * Paging is left entirely to the adapter, and nothing happens while there is no adapter.
     */
    private void requestNextPage() {
        if (adapter != null) {
            adapter.loadNextPage();
        }

    }

    // scrolls to the top after the next layout when a scroll to top was requested
    private void scheduleScrollToTop() {
        // Comparing with equals(Boolean.TRUE) keeps a null flag from being unboxed.
        if (scrollToTopPending != null && scrollToTopPending.equals(Boolean.TRUE)) {
            this.scrollToTopPending = false;
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
            // Registers ScrollRestoreListener on the list's view tree so that its work runs after
            // the layout.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollRestoreListener(this));
        }
    }

    /**
     * The state is stored first so it survives while the view is absent, and it is forwarded only
     * if the exception layout exists.
     */
    public final void setState(ExceptionLayout.State state) {
        mState = state;
        ExceptionLayout exceptionLayout = (ExceptionLayout) findCachedView(R.id.resource_exception_layout);
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(state);
        }

    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * Returns null when the fragment has no view. A null lookup result is stored, but it reads
     * back as null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Has no members beyond its constructors; the marker constructor only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
