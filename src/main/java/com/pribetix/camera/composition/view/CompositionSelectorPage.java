/*
 * One page of the composition picker: a two-column grid of the items of one category. The page
 * owns dataList, and its adapter shares the same list object. setDataList therefore refills that
 * list in place instead of swapping it out. A tapped item goes through CompositionManager.select,
 * the grid refreshes its selection marks, and the returned item is passed to the page's listener.
 */
package com.pribetix.camera.composition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.composition.CompositionManager;
import app.composition.model.CompositionItem;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import java.util.ArrayList;
import java.util.List;

public class CompositionSelectorPage extends FrameLayout implements CompositionAdapter.Listener {

    // region Field

    private final boolean isFlat;
    private final String label;

    private CompositionAdapter adapter;
    /**
     * The adapter holds this exact list, so the reference must never be replaced; only its
     * contents change.
     */
    private List<CompositionItem> dataList;

    @BindView(R.id.camera_composition_selector_item_list)
    RecyclerView recyclerView;

    private CompositionAdapter.Listener listener;

    // endregion

    // region Constructor

    public CompositionSelectorPage(@NonNull Context context) {
        this(context, null);
    }

    public CompositionSelectorPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isFlat = false;
        label = "";
        dataList = new ArrayList<>();

        // Must run before initViews, which installs this adapter on the grid.
        initAdapter();
        initViews();
    }

    private void initAdapter() {
        adapter = new CompositionAdapter(getContext(), this, dataList);
    }

    // endregion

    // region View

    private void initViews() {
        FrameLayout.inflate(getContext(), R.layout.camera_composition_selector_item, this);

        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(CompositionItem item) {
        // The manager decides the selection and may return a different object than the one that
        // was tapped; that returned item is what gets forwarded.
        CompositionItem selectedItem = CompositionManager.getInstance().select(item);

        // update selected
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (visibility == VISIBLE && adapter != null) {
            adapter.notifyDataSetChanged();
            // Scrolls to the first item flagged as selected; if no item is selected, the position
            // does not change.
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                CompositionItem item = dataList.get(i);
                if (item.isSelected()) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }


    // endregion

    // region Public Methods

    public void setDataList(List<CompositionItem> dataList) {
        // Copies the given items into the shared list, so later changes to the caller's list do
        // not reach the grid.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    public void setListener(CompositionAdapter.Listener listener) {
        this.listener = listener;
    }

    // endregion

}
