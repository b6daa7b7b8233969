/*
 * Hosts the asset picker panel of the cutout editor: a draggable bottom sheet holding a segmented
 * tab bar above a pager that cannot be swiped. initViews puts the inflated content into the drag
 * layout and picks the tab titles from the constructor's type. It then builds the pager adapter,
 * tells the model the pages exist, and may register a one-shot layout listener that shows a
 * membership popup. The package-visible view fields, context and popup are read and set by helper
 * listeners in this package. releaseViews clears them, so methods that touch views check for null
 * first.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.cutout.callback.AssetModel;
import com.fennomex.camera.lite.cutout.ui.background.BackgroundPageListener;
import com.fennomex.camera.lite.cutout.ui.background.BackgroundPagerAdapter;
import com.fennomex.camera.lite.cutout.ui.background.OnlineFragment;
import com.fennomex.camera.lite.cutout.ui.background.UnsplashFragment;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.globalprop.GlobalProps2;
import com.fennomex.camera.lite.store.fragment.DrawerStateMonitor;
import com.fennomex.camera.lite.store.view.DragViewLayout;
import com.fennomex.camera.lite.widget.NoScrollViewPager;
import com.fennomex.camera.lite.widget.SmartCropGuideView;
import com.fennomex.tablayout.SegmentTabLayout;

public class AssetTab extends BaseOperationItemView<AssetModel> {
    // Views
    DragViewLayout dragLayout;
    NoScrollViewPager viewPager;
    SegmentTabLayout tabLayout;

    BackgroundPagerAdapter pagerAdapter;
    AssetModel model;
    Context context;
    /**
     * Selects the tab set: 0, 1 and 2 each get their own titles in initViews, and 1 also gets no
     * popup listener.
     */
    private int type;

    /**
     * True only between the end of initViews and the next releaseViews.
     */
    boolean ready;

    /**
     * Set by CutPageLayoutListener, and dismissed on resume once the user is a member, when popups
     * are disabled, or on release.
     */
    PopupWindow popup;

    public AssetTab(int type) {
        this.type = type;
    }

    /**
     * Skipped while SmartCropGuideView reports it is running, and for type 1.
     */
    private void addLayoutListener() {
        if (SmartCropGuideView.isRunning()) {
            return;
        }
        if (1 == type) {
            return;
        }
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CutPageLayoutListener(this));
    }

    public void resetPages() {
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
    }

    // Tab
    public void selectDefaultTab() {
        // Posting waits until the tab bar has been laid out, and the null check covers a release
        // that happens before the post runs. Index 1 is the second title: Unsplash for type 0 with
        // the flag on, gallery otherwise for types 0 and 1, and mine for type 2.
        tabLayout.post(() -> {
            if (viewPager != null && tabLayout != null) {
                tabLayout.setCurrentTab(1);
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Built once with the tab and handed to each new pager adapter, so it survives a release
     * followed by another initViews.
     */
    private BackgroundPageListener pageListener = new AssetPageListener(this);

    @Override
    public void onResume() {
        super.onResume();
        if (popup != null && popup.isShowing() && MemberManager.PopupHelper.isMember()) {
            popup.dismiss();
        }
    }

    public void setDragEnabled(boolean enabled) {
        if (dragLayout != null) {
            dragLayout.setExpanded(enabled);
        }
    }

    public void setPopupEnabled(boolean enabled) {
        // Only disabling does anything: it dismisses a popup that is showing.
        if (!enabled) {
            if (popup != null && popup.isShowing()) popup.dismiss();
        }
    }

    @Override
    public void initViews() {
        String[] mTitles = null;
        dragLayout = (DragViewLayout) rootView.findViewById(R.id.operationUiTabMenuAssetDragLayout);
        // Inflated with no parent and attached through addContentView, so the layout params are
        // set by hand below: with no parent, the XML root params are dropped.
        View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.cut_out_bottom_view, null, false);
        dragLayout.addContentView(view);

        viewPager = view.findViewById(R.id.operationUiTabMenuAssetNoScrollViewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        context = rootView.getContext();

        // Pages change only through the tab and page listeners, not through swiping.
        viewPager.setNoScroll(true);
        dragLayout.setDragEnable(true);
        dragLayout.setOnStateChangeListener(new DragStateListener(this));
        tabLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        tabLayout.setVisibility(View.VISIBLE);

        Resources res = context.getResources();

        switch (type) {
            case 0:
                if (GlobalProps2.FeatureFlags.isUnsplashEnabled()) {
                    mTitles = new String[]{res.getString(R.string.online), res.getString(R.string.unsplash), res.getString(R.string.gallery)};
                } else {
                    mTitles = new String[]{res.getString(R.string.online), res.getString(R.string.gallery)};
                }
                break;
            case 1:
                mTitles = new String[]{res.getString(R.string.online), res.getString(R.string.gallery)};
                break;
            case 2:
                mTitles = new String[]{res.getString(R.string.online), res.getString(R.string.square_mine)};
                break;
        }
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        // Treats the context as a FragmentActivity, whose support fragment manager holds the
        // pager's fragments. The adapter gets the same type as the titles.
        pagerAdapter = new BackgroundPagerAdapter(type, pageListener, ((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // The model is notified after the adapter is attached; a model set after initViews gets no
        // such call from here.
        if (model != null) {
            model.onPagesReady(type);
        }

        ready = true;

        // Runs last, so dragLayout and context are already set when the listener reads them.
        addLayoutListener();
    }

    @Override
    public void releaseViews() {
        ready = false;
        rootView = null;
        dragLayout = null;
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
            pagerAdapter = null;
        }
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }

        context = null;
        // Clears the drawer monitor's tab state along with the views.
        DrawerStateMonitor.Singleton.getInstance().reset();
    }

    @Override
    public AssetModel getModel() {
        return model;
    }

    @Override
    public void setModel(AssetModel model) {
        this.model = model;
    }

    /**
     * Reports the chosen page kind to the shared drawer monitor, for type 0 only: 0 for the online
     * page, 1 for Unsplash, and 2 for any other page. It reads pagerAdapter, so it only works
     * while the views are set.
     */
    void selectPage(int position) {
        if (type != 0) {
            return;
        }
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof OnlineFragment) {
            DrawerStateMonitor.Singleton.getInstance().selectTab(0);
        } else if (fragment instanceof UnsplashFragment) {
            DrawerStateMonitor.Singleton.getInstance().selectTab(1);
        } else {
            DrawerStateMonitor.Singleton.getInstance().selectTab(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cutout_operation_ui_tab_asset_layout;
    }
}
