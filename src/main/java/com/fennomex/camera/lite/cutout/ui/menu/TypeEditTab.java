/*
 * Drives a two-row editing menu: a top row of layer categories held by TypeMenuAdapter and a
 * bottom row of operation tools for the selected category. showItem is the central step: it marks
 * one top item selected, scrolls to it, and refills the bottom row from that item's layer children
 * through the toolbar manager. insertAfter, addItem, removeItem and getDefaultItem all end in
 * showItem, so after each of them the bottom row matches the top selection. The constructor builds
 * both adapters, and initViews and releaseViews only attach and detach them.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.callback.MenuListener;
import com.fennomex.camera.lite.cutout.callback.OperationListener;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.OperationMenuController;
import com.fennomex.camera.lite.cutout.ui.base.BaseTabPresenter;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;

import java.util.ArrayList;
import java.util.List;

public class TypeEditTab extends BaseTabPresenter<OperationListener> {
    OperationListener model;
    ToolbarManager provider;

    private RecyclerView topList;
    private RecyclerView bottomList;

    private MenuListener topListener = new TypeMenuClickListener(this);
    private MenuListener bottomListener = new OperationClickListener(this);

    private OperationMenuController.OperationAdapter bottomAdapter;
    TypeMenuAdapter topAdapter;

    private OperationMenuController allOperation;


    /**
     * When the all-menu setting is on, a layer made here and titled All becomes the first top
     * item, selected and shown at once. Otherwise the menu starts empty, and getDefaultItem
     * returns null.
     */
    public TypeEditTab(CutOutLayer layer, ToolbarManager manager) {
        provider = manager;
        this.layer = layer;
        CameraSettings settings = CameraSettings.getInstance(MainApplication.getAppContext());
        topAdapter = new TypeMenuAdapter();
        topAdapter.setListener(topListener);

        bottomAdapter = new OperationMenuController.OperationAdapter();
        bottomAdapter.setViewType(OperationMenuController.OperationAdapter.TYPE_V2);
        bottomAdapter.setClickListener(bottomListener);

        if (settings.isAllMenuEnabled()) {
            CutOutLayer allLayer = new CutOutLayer(201);
            allLayer.nameRes = R.string.all;
            allOperation = new OperationMenuController(allLayer, manager);
            allOperation.setSelected(true);
            topAdapter.insertItem(0, allOperation);
            showItem(allOperation);
        }

    }

    @Override
    public void showItem(CutoutMenuItem item) {
        // A null item clears the top selection and empties the bottom row; removeItem relies on
        // this when no next item is left.
        if (item == null) {
            topAdapter.select(null);
            bottomAdapter.clearItems();
            return;
        }
        if (item == null) {
            return;
        }
        CutOutLayer parent = item.getLayer();
        // An item without a layer is ignored, and both rows stay as they were.
        if (parent == null) {
            return;
        }
        topAdapter.select(item);

        // topList is null before initViews and after releaseViews, so scrolling is skipped then,
        // though the selection still changes.
        if (topList != null) {
            topList.scrollToPosition(topAdapter.getSelectedIndex());
        }

        bottomAdapter.clearItems();
        List<CutOutLayer> childLayers = parent.children;
        if (childLayers == null) {
            return;
        }
        // A child with no menu item is dropped, and a hidden child is bound but not listed.
        for (CutOutLayer layer : childLayers) {
            CutoutMenuItem child = provider.getOrCreateEditor(layer);
            if (child != null) {
                CutoutListener listener = provider.getEditor(layer);
                child.setCutoutListener(listener);
                child.setLayer(layer);
                if (!layer.hidden) {
                    bottomAdapter.addItem(child);
                }
            }

        }
    }

    @Override
    public void initViews() {
        topList = (RecyclerView) rootView.findViewById(R.id.top_list);
        topList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        topList.setAdapter(topAdapter);

        bottomList = (RecyclerView) rootView.findViewById(R.id.bottom_list);
        bottomList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bottomList.setAdapter(bottomAdapter);
    }

    @Override
    public void releaseViews() {
        topList.setAdapter(null);
        topList = null;
        bottomList.setAdapter(null);
        bottomList = null;
    }

    @Override
    public CutoutMenuItem getSelectedItem() {
        // -1 means no top item is selected, as after showItem(null) or while the list is empty.
        int sel = topAdapter.getSelectedIndex();
        if (sel == -1) {
            return null;
        }
        CutoutMenuItem item = topAdapter.getItem(sel);
        return item;
    }

    @Override
    public CutOutLayer getDefaultItem() {
        // Reselects the All item as a side effect, so this also refills the bottom row.
        if (allOperation == null) {
            return null;
        }
        showItem(allOperation);
        return allOperation.getLayer();
    }

    @Override
    public void setOperationEnabled(boolean enabled) {
        if (bottomAdapter != null) {
            bottomAdapter.setShowBadge(enabled);
        }
    }

    /**
     * Compares items by identity in indexOf, select and removeAndGetNext. select marks each entry
     * identical to its argument as selected and clears all the rest.
     */
    public static class TypeMenuAdapter extends RecyclerView.Adapter<TypeMenuAdapter.MenuViewHolder> {
        private List<CutoutMenuItem> items = new ArrayList<>();
        private MenuListener listener;


        /**
         * Returns 0, not -1, when the item is absent, so insertAfter then inserts at position 1.
         */
        public int indexOf(CutoutMenuItem item) {
            for (int i = 0; i < items.size(); ++i) {
                CutoutMenuItem candidate = items.get(i);
                if (candidate == item) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * When the removed item was selected, the item before it is returned, or the new first
         * item if it was first. For example, from [A,B,C,D] with C selected it returns B; with A
         * selected it returns B, which is now at 0. Removing an unselected item, or the only one
         * left, returns null. The returned item is not marked selected here; showItem does that.
         */
        public CutoutMenuItem removeAndGetNext(CutoutMenuItem item) {
            if (item.isSelected()) {
                int index = indexOf(item);
                items.remove(item);
                notifyDataSetChanged();
                if (items.size() > 0) {
                    if (index == 0) {
                        return items.get(0);
                    } else {
                        return items.get(index - 1);
                    }
                }
                return null;
            }
            items.remove(item);
            notifyDataSetChanged();
            return null;
        }

        /**
         * Returns the matching index, or 0 if nothing matches; the callers in this class ignore
         * the result.
         */
        public int select(CutoutMenuItem item) {
            int index = 0;
            for (int i = 0; i < items.size(); ++i) {
                CutoutMenuItem candidate = items.get(i);
                if (candidate == item) {
                    candidate.setSelected(true);
                    index = i;
                } else {
                    candidate.setSelected(false);
                }
            }
            notifyDataSetChanged();
            return index;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public void addItem(CutoutMenuItem item) {
            // Checks for duplicates with equals, which insertItem does not do.
            if (items.contains(item)) {
                return;
            }
            items.add(item);
            notifyDataSetChanged();
        }

        public void insertItem(int index, CutoutMenuItem item) {
            // -1 appends; insertAfter passes it when nothing is selected.
            if (index != -1) {
                items.add(index, item);
            } else {
                items.add(item);
            }
            notifyDataSetChanged();
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_operation_ui_menu_home_view, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        public void setListener(MenuListener listener) {
            this.listener = listener;
        }

        public int getSelectedIndex() {
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).isSelected()) {
                    return i;
                }
            }
            return -1;
        }

        public CutoutMenuItem getItem(int index) {
            // Indexes past the end give null; the callers here check against -1 first.
            if (index < items.size()) {
                return items.get(index);
            } else {
                return null;
            }
        }

        class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameView;

            public MenuViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name_view);
                itemView.setOnClickListener(this);
            }

            /**
             * Example: id 12003 shows the sticker title followed by 3, id 12000 shows the title
             * alone, and ids under 10000 use the layer's own name resource.
             */
            public void bind(CutoutMenuItem item) {
                // Layer ids from 10000 up are grouped by kind; the offset inside a group is shown after the name
                if (item.getLayer().id >= 13000) {
                    int num = item.getLayer().id - 13000;
                    if (num > 0) {
                        String status = itemView.getContext().getResources().getString(R.string.status_title);
                        nameView.setText(status + " " + num);
                    } else {
                        nameView.setText(R.string.status_title);
                    }
                } else if (item.getLayer().id >= 12000) {
                    int num = item.getLayer().id - 12000;
                    if (num > 0) {
                        String sticker = itemView.getContext().getResources().getString(R.string.sticker);
                        nameView.setText(sticker + " " + num);
                    } else {
                        nameView.setText(R.string.sticker);
                    }
                } else if (item.getLayer().id >= 11000) {
                    int num = item.getLayer().id - 11000;
                    if (num > 0) {
                        String text = itemView.getContext().getResources().getString(R.string.collage_text);
                        nameView.setText(text + " " + num);
                    } else {
                        nameView.setText(R.string.collage_text);
                    }
                } else if (item.getLayer().id >= 10000) {
                    int num = item.getLayer().id - 10000;
                    if (num > 0) {
                        String text = itemView.getContext().getResources().getString(R.string.foreground);
                        nameView.setText(text + " " + num);
                    } else {
                        nameView.setText(R.string.foreground);
                    }
                } else {
                    nameView.setText(item.getLayer().nameRes);
                }

                // The tag carries the bound item to onClick, since the holder is reused for other
                // positions.
                itemView.setTag(item);
                if (item.isSelected()) {
                    nameView.setTextColor(nameView.getResources().getColor(R.color.cutout_menu_pressed_color));
                } else {
                    nameView.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onClick(View v) {
                // Only forwards the click; the selection is changed through the listener, not
                // here.
                CutoutMenuItem item = (CutoutMenuItem) v.getTag();
                // 异常情况的处理
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        }
    }

    @Override
    public OperationListener getModel() {
        return model;
    }

    @Override
    public void setModel(OperationListener model) {
        this.model = model;
    }

    @Override
    public void insertAfter(CutoutMenuItem item, CutoutMenuItem afterItem) {
        // For example, with [All, A] and A selected and no afterItem, index becomes 2 and the new
        // item goes last. With nothing selected, index stays -1 and insertItem appends.
        int index;
        if (afterItem != null) {
            index = topAdapter.indexOf(afterItem) + 1;
        } else {
            index = topAdapter.getSelectedIndex();
            if (index != -1) {
                CutoutMenuItem selected = topAdapter.getItem(index);
                if (selected != null) {
                    int layerId = selected.getLayer().id;
                    index += 1;
                }
            }
        }
        // Flagged before insertion; showItem then clears the flag on every other item.
        item.setSelected(true);
        topAdapter.insertItem(index, item);
        showItem(item);
    }

    @Override
    public void removeItem(CutoutMenuItem item) {
        if (item == null) {
            return;
        }
        // The model is told only when there is a next item. If the removed item was unselected,
        // next is null and showItem(null) also clears the current selection and the bottom row.
        CutoutMenuItem next = topAdapter.removeAndGetNext(item);
        if (next != null) {
            if (model != null) {
                model.onItemSelected(next);
            }
        }

        showItem(next);
    }

    @Override
    public void addItem(CutoutMenuItem item) {
        // An item already listed is not added again but is still selected and shown.
        if (item == null) return;
        topAdapter.addItem(item);
        showItem(item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.cutout_operation_ui_tab_edit_layout;
    }
}
