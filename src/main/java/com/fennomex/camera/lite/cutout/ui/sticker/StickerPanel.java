/*
 * Sticker and status-text picker for a cutout layer. initViews picks a classify type from the
 * layer type (103 gives 4, 306 gives 5), builds the draggable content and requests categories from
 * StickerRepository. onCategoriesLoaded then turns each category into a tab with its own fragment
 * and adapter. Every adapter shares requests through a TabResourceRequest, and a TabPageManager
 * keyed by category id receives page data and error states. The package-private result methods
 * onCategoriesLoaded, updatePageData, setPageItems and handleLoadResult each return early unless
 * ready is true, and clearViews clears ready and nulls the views.
 */
package com.fennomex.camera.lite.cutout.ui.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.StickerPresenter;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.store.TabPageManager;
import com.fennomex.camera.lite.store.adapter.StickerListAdapter;
import com.fennomex.camera.lite.store.adapter.StorePagerAdapter;
import com.fennomex.camera.lite.store.fragment.StickerListFragment;
import com.fennomex.camera.lite.store.listener.StickerRequestListener;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.net.request.download.StickerDownloader;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.view.DragTabLayout;
import com.fennomex.camera.lite.store.view.DragViewLayout;
import com.fennomex.camera.lite.widget.ExceptionLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickerPanel extends BaseOperationItemView<StickerPresenter>
        implements View.OnClickListener, ExceptionLayout.ReloadOnclickListener {
    /**
     * Passed as the page-size argument of loadTopics in fetchPage.
     */
    private static final Integer pageSize = 7;
    /**
     * Passed as the count argument of loadTopicPage in loadStickerPage.
     */
    private final Integer loadCount = 80;
    /**
     * Default 4 stays for any layer type other than 306. It picks the request path in
     * TabResourceRequest.requestPage and is sent with the category request and every fragment's
     * arguments.
     */
    private int classifyType = 4;
    private DragViewLayout dragLayout;
    private DragTabLayout tabLayout;
    ExceptionLayout exceptionLayout;
    ViewPager viewPager;
    Context context;
    TabPageManager pageManager;
    private View closeButton;
    private View saveButton;
    private TextView nameView;
    /**
     * True from initViews until clearViews; the guard that drops page and category results
     * arriving while the views are absent.
     */
    private boolean ready = false;
    private View bottomLayout;
    private String pageName;
    /**
     * Set by StickerLayoutListener; dismissed in onResume once the user is a member, and in
     * clearViews.
     */
    PopupWindow popup;
    String selectedId = "";
    StickerPresenter presenter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                // Status text (306) animates out before closing, matching onDismiss, which
                // re-shows the root view only for that type; every other type closes immediately.
                if (cutoutInfo.type == 306) {
                    AnimationHelper.playAnimation(rootView, () -> {
                        if (presenter != null) {
                            presenter.close();
                        }
                    });
                } else {
                    if (presenter != null) {
                        presenter.close();
                    }
                }
                break;
            case R.id.save_button:
                if (presenter != null) {
                    presenter.save();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the popup only if membership became active while it was showing, for example
        // after returning from a purchase screen.
        if (popup != null && popup.isShowing() && MemberManager.instance.isMemberNow()) {
            popup.dismiss();
        }
    }

    private void loadStickers() {
        exceptionLayout.setLayoutState(ExceptionLayout.State.LOADING);
        requestStickers();
    }

    final boolean isReady() {
        return ready;
    }

    private void requestStickers() {
        exceptionLayout.setLayoutState(ExceptionLayout.State.LOADING);
        StickerRepository.instance.loadCategories(dragLayout.getContext(), classifyType, new CategoryCallback(this));
    }

    /**
     * Order matters: classifyType must be set before loadStickers and onModeChanged read it, and
     * ready must be true before any category result arrives or onCategoriesLoaded discards it.
     */
    @Override
    public void initViews() {
        // 103 is the sticker panel, 306 the status text panel
        if (cutoutInfo.type == 103) {
            classifyType = 4;
        } else if (cutoutInfo.type == 306) {
            classifyType = 5;
        }
        ready = true;
        context = rootView.getContext();
        dragLayout = rootView.findViewById(R.id.drag_sticker_view);
        // The picker content is inflated separately and added to the drag layout, so the tab
        // layout, exception layout and pager are looked up in this view, not in rootView.
        View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_sticker_layout, null, false);
        dragLayout.addContentView(view);
        tabLayout = view.findViewById(R.id.tablayout);
        exceptionLayout = view.findViewById(R.id.exception_layout);
        viewPager = view.findViewById(R.id.viewpager);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        // Dragging stays off until onCategoriesLoaded enables it, so an empty or failed list
        // cannot be dragged open.
        dragLayout.setDragEnable(false);
        dragLayout.setOnStateChangeListener(new StickerDragStateListener(this));
        exceptionLayout.setReloadOnclickListener(this);
        rootView.findViewById(R.id.bottom_layout).setBackgroundColor(context.getResources().getColor(R.color.white));
        closeButton = rootView.findViewById(R.id.close_button);
        saveButton = rootView.findViewById(R.id.save_button);
        nameView = rootView.findViewById(R.id.tv_name_view);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The bottom bar is hidden for stickers and shown for status text; other types leave it as
        // the layout defines it.
        if (cutoutInfo.type == 103) {
            bottomLayout.setVisibility(View.GONE);
        } else if (cutoutInfo.type == 306) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The cast requires the drag layout's parent to be a FrameLayout, or a ClassCastException
        // is thrown here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        dragLayout.setLayoutParams(layoutParams);
        if (cutoutInfo != null) {
            nameView.setText(cutoutInfo.nameRes);
        }
        loadStickers();
        if (presenter != null) {
            presenter.onModeChanged(classifyType);
        }
        // Registered last so the popup listener sees ready already true on the first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new StickerLayoutListener(this));
    }

    @Override
    public void clearViews() {
        // Clearing ready first makes every later result method return before touching the nulled
        // fields below.
        ready = false;
        rootView = null;
        dragLayout = null;
        tabLayout = null;
        exceptionLayout = null;
        viewPager = null;
        context = null;
        pageManager = null;
        // A popup that is no longer showing keeps its reference here.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    @Override
    public void onDismiss() {
        if (cutoutInfo.type == 306) {
            AnimationHelper.showView(rootView);
        }
    }

    @Override
    public StickerPresenter getPresenter() {
        return presenter;
    }

    /**
     * The fixed 5 is passed through unchanged, and the callback keeps page so the result can be
     * routed to the right tab.
     */
    private void loadStickerPage(int page, int index) {
        StickerRepository.instance.loadTopicPage(context, page, index, loadCount, 5,
                new PageLoadCallback(this, page));
    }

    /**
     * Result entry point for the loadTopicPage path; ignored if the panel was cleared or the tabs
     * are not built yet.
     */
    final void updatePageData(List<MaterialItem> items, boolean noMore, int index) {
        if (!isReady() || pageManager == null) {
            return;
        }
        pageManager.updatePage(index, items, noMore);
    }

    @Override
    public void setPresenter(StickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_sticker_layout;
    }

    @Override
    public void setCutoutInfo(CutOutLayer info) {
        cutoutInfo = info;
        if (cutoutInfo != null && nameView != null) {
            nameView.setText(cutoutInfo.nameRes);
        }
        // pageName is only assigned for types 103 and 306, and it is the source name passed to the
        // adapters, downloads and events. This line also requires info to be non-null, unlike the
        // check above.
        if (cutoutInfo.type == 306 || cutoutInfo.type == 103) {
            pageName = "cutout_edit_page";
        }
    }

    /**
     * Example: categories with ids 12 and 15 produce two fragments, two adapters and the map {12:
     * adapter, 15: adapter}, plus two tabs titled with the category names. A single category
     * produces one page and hides the tab strip.
     */
    void onCategoriesLoaded(List<StickerCategory> categories, Boolean refresh) {
        if (!isReady()) {
            return;
        }
        dragLayout.setDragEnable(true);
        exceptionLayout.setLayoutState(ExceptionLayout.State.DATA);
        ArrayList<StickerListFragment> fragments = new ArrayList<>();
        HashMap<Integer, StickerListAdapter> adapterMap = new HashMap<>();
        for (StickerCategory c : categories) {
            StickerListFragment fragment = new StickerListFragment();
            StickerListAdapter adapter = new StickerListAdapter(c.getId(), c.getName(), false);
            adapter.setTabResourceRequest(new TabResourceRequest());
            adapter.setFromSource(pageName);
            fragment.setTabAdapter(adapter);
            // A repeated category id replaces the earlier adapter in the map, so TabPageManager
            // reaches only the last one.
            adapterMap.put(c.getId(), adapter);
            Bundle bundle = new Bundle();
            bundle.putInt("classify_id", c.getId());
            bundle.putString("classify_name", c.getName());
            bundle.putInt("classify_type", classifyType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab());
        }
        // The tabs are linked to the pager before it has an adapter; the custom titles below are
        // attached by index afterwards.
        tabLayout.setupWithViewPager(viewPager, false);
        // context comes from rootView and must be a FragmentActivity for the fragment manager
        // lookup.
        StorePagerAdapter pagerAdapter = new StorePagerAdapter(fragments, ((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (viewPager.getParent() != null && viewPager.getParent() instanceof ViewGroup) {
            AnimationHelper.fadeInView((ViewGroup) viewPager.getParent());
        }
        // Built only now, so every page result before this point is dropped by the pageManager
        // null checks.
        pageManager = new TabPageManager(adapterMap);
        if (categories.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            // Tab index i matches categories.get(i) because both loops walk the same list in
            // order.
            for (int i = 0; i < categories.size(); i++) {
                View customTitleView = LayoutInflater.from(context).inflate(R.layout.view_tab_item_layout, tabLayout, false);
                TextView tvTabTitle = customTitleView.findViewById(R.id.tv_tab_item_title);
                tvTabTitle.setText(categories.get(i).getName());
                tabLayout.getTabAt(i).setCustomView(tvTabTitle);
            }
        }
    }

    /**
     * Called from the exception layout's reload action; it repeats the full category request, not
     * a single page.
     */
    @Override
    public void onReload() {
        exceptionLayout.setLayoutState(ExceptionLayout.State.LOADING);
        requestStickers();
    }

    /**
     * The callback keeps requestCount so the result can be matched to the tab that asked.
     */
    private void fetchPage(int requestCount, int page) {
        StickerRepository.instance.loadTopics(context, classifyType, requestCount, pageSize, page,
                new PageFetchCallback(this, requestCount));
    }

    /**
     * Only CODE_DATA_NULL and CODE_NO_NETWORK get their own page states; each listed code and any
     * other value falls through to the error page.
     */
    void handleLoadResult(StoreErrorCode code, int page) {
        if (!isReady() || pageManager == null) {
            return;
        }

        switch (code) {
            case CODE_DATA_NULL:
                pageManager.showEmptyPage(page);
                break;
            case CODE_NO_NETWORK:
                pageManager.showNoNetworkPage(page);
                break;
            case CODE_REQUEST_ERROR:
            case CODE_RESPONSE_NOT_OK:
            case CODE_RESPONSE_SERVICE_ERROR:
            case CODE_PAGE_SIZE_ERROR:
            case CODE_UN_KNOW:
                pageManager.showErrorPage(page);
                break;
            default:
                pageManager.showErrorPage(page);
                break;
        }
    }

    /**
     * Result entry point for the loadTopics path, with the same ready and pageManager guard as the
     * other result methods.
     */
    void setPageItems(List<StickerTopic> topics, boolean noMore, int page) {
        if (!isReady() || pageManager == null) {
            return;
        }
        pageManager.setPageData(page, topics, noMore);
    }

    /**
     * The presenter is notified before the event is logged. For layer types other than 103 and 306
     * the event carries an empty button position.
     */
    private void onStickerApplied(int page, String tabTitle, MaterialItem stickerItem) {
        if (!isReady() || pageManager == null) {
            return;
        }
        if (presenter != null) {
            presenter.onSubMaterialSelected(stickerItem);
        }
        String btnPos = "";
        if (cutoutInfo.type == 103) {
            btnPos = "sticker";
        } else if (cutoutInfo.type == 306) {
            btnPos = "status_text";
        }
        EventTracker.logEvent("apply_btn", pageName,
                btnPos, tabTitle, "" + stickerItem.getId());
    }

    /**
     * One instance is created per category adapter; each forwards to the enclosing panel, so all
     * of them share its classifyType, context and pageName.
     */
    class TabResourceRequest implements StickerRequestListener {

        @Override
        public void requestPage(int requestCount, int page) {
            // Classify type 4 uses loadTopics with pageSize 7. Any other value uses loadTopicPage,
            // where requestCount fills its first parameter and page its second.
            if (classifyType == 4) {
                fetchPage(requestCount, page);
            } else {
                loadStickerPage(requestCount, page);
            }
        }

        @Override
        public void downloadSticker(int requestCount, String tabTitle, MaterialItem stickerItem) {
            // Recorded before the download starts, so it reflects the most recent request even if
            // an earlier download is still running.
            selectedId = stickerItem.getId();
            StickerDownloader.instance.download(context, stickerItem, pageName,
                    new DownloadCallback(this, requestCount, stickerItem, tabTitle));
        }

        @Override
        public void onStickerSelected(int page, String tabTitle, MaterialItem stickerItem) {
            // A null selection is ignored, so nothing is sent to the presenter and no event is
            // logged.
            if (stickerItem == null) {
                return;
            }
            onStickerApplied(page, tabTitle, stickerItem);
        }

        @Override
        public void onAssetClick(String title, String key) {
            String btnPos = "";
            if (cutoutInfo.type == 103) {
                btnPos = "sticker";
            } else if (cutoutInfo.type == 306) {
                btnPos = "status_text";
            }
            // The asset key goes in the fourth event field and the title in the fifth, the reverse
            // of the parameter order.
            EventTracker.logEvent("store_asset_click", pageName, btnPos,
                    key, "" + title);
        }
    }
}
