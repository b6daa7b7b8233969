/*
 * Shows the children of one CutOutLayer as a horizontal RecyclerView of menu items, each created
 * and wired by the ToolbarManager host. initViews needs rootView; it attaches the adapter and
 * fills it, so items appear only from then on. Clicks go through the nested OperationAdapter to
 * the MenuListener given to setPresenter. onDetach plays a short scale bounce on each icon the
 * adapter has created, and the adapter can show a badge on the type-313 entry.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.callback.MenuListener;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.cutout.ui.operation.ToolbarManager;
import com.fennomex.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationMenuController extends BaseOperationItemView<MenuListener> {
    private final String tag = "";
    private final boolean enabled = false;
    ToolbarManager host;
    private RecyclerView recyclerView;
    private OperationAdapter adapter;
    private MenuListener operationData;
    /**
     * Child layers present as keys here are skipped when the list is filled.
     */
    private Map<CutOutLayer, CutoutListener> operationCache;

    public OperationMenuController(CutOutLayer data, ToolbarManager host) {
        this.layer = data;
        this.host = host;
        adapter = new OperationAdapter();
        operationCache = new HashMap<>();
    }

    /**
     * Rebuilds the list from layer.children in order. It clears first so repeated calls do not
     * duplicate entries, and a null layer or null children leaves the list empty. Hidden children
     * still get their listener and layer set but are not added to the adapter.
     */
    private void populateOperations() {
        adapter.clearItems();
        if (layer == null) {
            return;
        }
        List<CutOutLayer> children = layer.children;
        if (children == null) {
            return;
        }
        for (CutOutLayer childLayer : children) {
            if (operationCache.containsKey(childLayer)){
                continue;
            }
            // A null result from getOrCreateEditor gives that child no menu entry.
            CutoutMenuItem cutoutMenuItem = host.getOrCreateEditor(childLayer);
            if (cutoutMenuItem != null) {
                cutoutMenuItem.setListener(host.getEditor(childLayer));
                cutoutMenuItem.setLayer(childLayer);
                if (!childLayer.hidden) {
                    adapter.addItem(cutoutMenuItem);
                }
            }
        }
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        populateOperations();
    }

    @Override
    public void onDetach() {
        // Detaching plays the icon bounce instead of tearing anything down.
        if (adapter != null)
            adapter.playIconAnimations();
    }


    @Override
    public void setPresenter(MenuListener data) {
        operationData = data;
        // The listener is forwarded so that row clicks reach it; while it is null, clicks are
        // ignored.
        adapter.setClickListener(data);

    }

    @Override
    public MenuListener getPresenter() {
        return operationData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_menu_layout;
    }

    @Override
    public void release() {

    }

    public static class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OperationViewHolder> {

        /**
         * These constants pick a layout through setViewType, not through getItemViewType, which
         * always returns 0.
         */
        public static int TYPE_DEFAULT = 0;
        public static int TYPE_V2 = 1;
        private MenuListener clickListener;
        /**
         * Collects the icon of each view holder created, so it grows with holders rather than
         * items; playIconAnimations walks it.
         */
        private ArrayList<View> iconViews = new ArrayList<>();
        private boolean showBadge;

        private int viewType = TYPE_DEFAULT;
        private List<CutoutMenuItem> items = new ArrayList<>();

        public OperationAdapter() {
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * onCreateViewHolder reads this field, so a change affects only holders created
         * afterwards.
         */
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void playIconAnimations() {
            if (iconViews.size() > 0) {
                for (View icon : iconViews
                ) {
                    animateScale(icon);
                }
            }
        }

        @Override
        public OperationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (TYPE_V2 == this.viewType) {
                return new OperationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_ui_menu_view_v2, parent, false));
            }
            return new OperationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_ui_menu_view, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public void addItem(CutoutMenuItem item) {
            this.items.add(item);
            // Each add rebinds the whole list, so three adds cause three full refreshes.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(OperationViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        class OperationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView icon;
            TextView name;
            MsgView badge;


            public OperationViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon_view);
                name = itemView.findViewById(R.id.tv_name_view);
                badge = itemView.findViewById(R.id.rtv_msg_tip);
                itemView.setOnClickListener(this);
                // The contains check keeps an icon from being registered twice.
                if (!iconViews.contains(icon)) {
                    iconViews.add(icon);
                }
            }

            public void bind(CutoutMenuItem item) {
                icon.setImageResource(item.getLayer().iconRes);
                name.setText(item.getLayer().nameRes);
                // The item is kept as the row's tag so that onClick can recover it without a
                // position lookup.
                itemView.setTag(item);
                // Only a type-313 row shows the badge, and only while showBadge is true. Every
                // other row hides it explicitly, because a recycled row may still show it. The
                // badge is null when the inflated layout has no rtv_msg_tip view.
                if (313 == item.getLayer().type) {
                    if (showBadge) {
                        if (badge != null)
                            badge.setVisibility(View.VISIBLE);
                    } else {
                        if (badge != null)
                            badge.setVisibility(View.GONE);
                    }
                } else {
                    if (badge != null)
                        badge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                CutoutMenuItem item = (CutoutMenuItem) v.getTag();
                if (clickListener != null) {
                    clickListener.onMenuItemClick(item);
                }
            }
        }

        public void setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            // Rebinds so that visible rows pick up the new badge state.
            notifyDataSetChanged();
        }

        public void setClickListener(MenuListener clickListener) {
            this.clickListener = clickListener;
        }

        public void clearItems() {
            // Clears without notifying the RecyclerView; the following addItem calls trigger the
            // refresh.
            items.clear();
        }

        /**
         * Scales both axes together from 90% to full size over 150 ms, and the overshoot tension
         * of 8 makes the icon pop past full size before settling.
         */
        private void animateScale(View target) {
            ObjectAnimator a1 = ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1.f);
            ObjectAnimator a2 = ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1.f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(a1).with(a2);
            animatorSet.setDuration(150);
            animatorSet.setInterpolator(new AnticipateOvershootInterpolator(8.f));
            animatorSet.start();
        }
    }
}
