/*
 * Hosts the composition picker: a tab strip linked to a ViewPager, with one page per category from
 * CompositionManager. The pager adapter receives this view as its listener, so an item chosen on
 * any page arrives in onItemSelected. That method records which category the item belongs to and
 * forwards the item's composition to the external CompositionSelectorListener. When the view
 * becomes visible again, the tab strip jumps back to that recorded category.
 */
package com.pribetix.camera.composition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.composition.CompositionManager;
import app.composition.model.CompositionCategory;
import app.composition.model.CompositionItem;
import app.camera.composition.core.listener.CompositionSelectorListener;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class CompositionSelectorContainer extends FrameLayout implements CompositionAdapter.Listener {

    // region Field

    private final boolean isFlat;
    private final String label;

    @BindView(R.id.camera_composition_selector_top_menu)
    SlidingTabLayout tabLayout;

    @BindView(R.id.camera_composition_selector_view_pager)
    ViewPager viewPager;

    private ArrayList<CompositionCategory> items;
    private CompositionSelectorListener listener;
    /**
     * Index of the category of the last selected item; onVisibilityChanged restores the tab from
     * it.
     */
    private int selectedIndex = 0;

    // endregion

    // region Constructor

    public CompositionSelectorContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isFlat = false;
        label = "";

        reset();
        initViews();
    }

    // endregion

    // region View

    private void initViews() {
        FrameLayout.inflate(getContext(), R.layout.camera_composition_selector_container, this);

        // The inflate above has to come first, because binding looks up the views inside the
        // inflated layout.
        ButterKnife.bind(this);
        items = CompositionManager.getInstance().getCategories();
        viewPager.setAdapter(new CompositionPagerAdapter(getContext(), items, this));
        // The limit equals the number of categories, so every page is kept alive and its scroll
        // and selection state survive tab switches.
        viewPager.setOffscreenPageLimit(items.size());
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onItemSelected(CompositionItem item) {
        // check current selected index
        selectedIndex = 0;
        // The search compares by reference. The inner break only leaves the current category, so
        // if the same object sits in several categories, the last one wins; if no category holds
        // it, the index stays 0.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CompositionCategory category = items.get(i);
            for (CompositionItem x : category.getItems()) {
                if (x == item) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        if (listener != null) {
            listener.onEffectChanged(item.getComposition());
        }
    }

    @OnClick(R.id.camera_composition_selector_close)
    public void onCloseClick() {
        // Forwards the close request only when ClickUtils.canClick() allows it.
        if (ClickUtils.canClick()) {
            if (listener != null) {
                listener.hideComposition();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // tabLayout is null until binding has run, and this callback can fire before that; the
        // check covers that case.
        if (visibility == VISIBLE && tabLayout != null) {
            if (tabLayout.getCurrentTab() != selectedIndex) {
                tabLayout.setCurrentTab(selectedIndex);
            }
        }
    }

    // endregion

    // region Public Methods

    public void setListener(CompositionSelectorListener listener) {
        this.listener = listener;
    }

    // endregion

    // region Internal Utilities

    private void reset() {

    }

    // endregion

}
