/*
 * Shows a grid of image paths mixed with native ad entries and tracks which paths the user has
 * selected. The items list holds String paths (view type 1) and NativeAd objects (view type 2).
 * onCreateViewHolder picks a holder for each type, and the grid holder's bind reads the shared
 * selected list and selectionMode to set scale, padding, a checkbox or a numbered badge. In
 * persistent mode every selection change is mirrored into the SelectionManager singleton, which
 * also seeds the selection and caps its size, and no animations run. Otherwise selection stays
 * local to the adapter and changes are animated.
 */
package com.fennomex.camera.lite.gallery.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.widget.LargeBADView;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.SelectionManager;
import com.fennomex.camera.lite.listener.AlbumItemListener;
import com.fennomex.camera.lite.utils.DisplayUtils;
import com.fennomex.camera.lite.views.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import org.galvalor.stark.openapi.NativeAd;
import org.uma.utils.DensityUtils;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the selection-limit hint and for color resources; destroy sets it to null.
     */
    private Context context;
    /**
     * Null until setItems runs, and null again after destroy. Holds a copy of the list passed to
     * setItems, so later changes to the caller's list do not reach the adapter.
     */
    private List<Object> items = null;
    /**
     * Paths in the order they were selected; in persistent mode that order gives each item's badge
     * number.
     */
    private List<String> selected = new ArrayList<>();

    private AlbumItemListener listener;
    private LayoutInflater inflater = null;

    /**
     * Four dp converted to pixels. bind uses only half of it, as the threshold that decides
     * whether an item layout currently counts as padded.
     */
    private int padding;
    private boolean selectionMode = false;
    private boolean persistent = false;


    /**
     * In persistent mode the local list starts as a copy of the manager's paths, so images chosen
     * earlier already show as selected.
     */
    public AlbumAdapter(Context context, boolean persistent) {
        this.context = context;
        padding = DisplayUtils.dip2px(context, 4.0F);
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.persistent = persistent;
        if (persistent) {
            selected.addAll(SelectionManager.getInstance().getSelectedPaths());
        }
    }

    /**
     * Clears and refreshes only when items were set; the context and listener are released in
     * either case.
     */
    public void destroy() {
        if (items != null) {
            items.clear();
            items = null;
            selected.clear();
            notifyDataSetChanged();
        }
        context = null;
        listener = null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && !items.isEmpty()) {
            Object object = items.get(position);
            if (object instanceof String) {
                return 1;
            } else if (object instanceof NativeAd) {
                return 2;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binding is skipped for a position beyond the current list.
        if (position < items.size()) {
            if (holder instanceof AlbumGridHolder) {
                ((AlbumGridHolder) holder).bind((String) items.get(position));
            } else if (holder instanceof NativeAdViewHolder) {
                ((NativeAdViewHolder) holder).bindAd((NativeAd) items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new NativeAdViewHolder(inflater.inflate(R.layout.snippet_album_native_view, parent, false));
        } else {
            return new AlbumGridHolder(inflater.inflate(R.layout.snippet_album_grid_image, parent, false));
        }
    }

    /**
     * In persistent mode the padding jumps straight to 20 px or 0. Otherwise it animates between
     * those values over 200 ms, and each call starts a new animator.
     */
    private void applyPadding(final View view, boolean apply) {
        if (persistent) {
            if (apply) {
                view.setPadding(20, 20, 20, 20);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
            return;
        }
        if (apply) {
            ValueAnimator animator = ValueAnimator.ofInt(0, 20);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                int padding = (int) animation.getAnimatedValue();
                view.setPadding(padding, padding, padding, padding);
            });
            animator.setDuration(200);
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(20, 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                int padding = (int) animation.getAnimatedValue();
                view.setPadding(padding, padding, padding, padding);
            });
            animator.setDuration(200);
            animator.start();
        }
    }

    /**
     * Does nothing in persistent mode, so images there keep their normal size. Otherwise the scale
     * animates between 1 and 1.2 over 200 ms.
     */
    private void animateScale(final View view, boolean apply) {
        if (persistent) return;
        if (apply) {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.2f);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            });
            animator.setDuration(200);
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(1.2f, 1f);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            });
            animator.setDuration(200);
            animator.start();
        }
    }

    /**
     * Replaces the local selection only; SelectionManager is not updated here.
     */
    public void setSelected(List<String> selected) {
        this.selected.clear();
        this.selected.addAll(selected);
        notifyDataSetChanged();
    }

    /**
     * A path already selected is removed; otherwise it is added. Persistent mode refreshes every
     * item because the badge numbers shift, for example removing the first of three selected paths
     * turns badges 2 and 3 into 1 and 2. Outside persistent mode only the tapped position is
     * redrawn.
     */
    public void toggleSelect(String path, int position) {


        if (selected.contains(path)) {
            if (persistent) {
                SelectionManager.getInstance().removePath(path);
            }
            selected.remove(path);

        } else {
            if (persistent) {
                SelectionManager manager = SelectionManager.getInstance();
                // At the limit the hint is shown and the method returns before any change or
                // refresh.
                if (!manager.canSelectMore()) {
                    manager.showLimitHint(context);
                    return;
                }
                manager.addPath(path);
            }
            selected.add(path);
        }

        if (persistent) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }

    }

    public void setItems(List<Object> data) {
        items = data != null ? new ArrayList<>(data) : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Turning the mode off always goes through selectAll(false), which clears and refreshes even
     * when the mode was already off.
     */
    public void setSelectionMode(boolean enable) {
        boolean modeChanged = selectionMode != enable;
        selectionMode = enable;

        if (!enable) {
            // Clear selections when exiting selection mode
            selectAll(false);
        } else if (modeChanged) {
            // Only refresh UI when mode actually changes
            notifyDataSetChanged();
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * In persistent mode, unselected paths are added in list order until the manager refuses one;
     * the hint then shows once and the loop stops, keeping the paths already added. Without
     * persistence, a new list of every path is built and ads are skipped. Passing false clears
     * only the local list and leaves SelectionManager as it is.
     */
    public void selectAll(boolean selectAll) {
        if (selectAll && persistent) {
            SelectionManager manager = SelectionManager.getInstance();
            for (Object item : items) {
                if (item instanceof String && !selected.contains(item)) {
                    if (!manager.canSelectMore()) {
                        manager.showLimitHint(context);
                        break;
                    }
                    manager.addPath((String) item);
                    selected.add((String) item);
                }
            }
        } else if (selectAll) {
            // A new list instance replaces the field, so a list obtained earlier from getSelected
            // stops tracking the adapter.
            selected = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof String) {
                    selected.add((String) item);
                }
            }
        } else {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Removes entries by path through List.remove(Object) and sends no notification, so the caller
     * must refresh the list.
     */
    public void removeItems(List<Picture> deleted) {
        //ignore result
        for (Picture picture : deleted) {
            items.remove(picture.getPath());
        }
        selected.clear();
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<String> getSelected() {
        return selected;
    }

    /**
     * pos may equal the size, which appends the ad. An out-of-range pos is ignored. Passing
     * refresh as false lets a caller insert several ads and notify once.
     */
    public void insertAd(int pos, NativeAd ad, boolean refresh) {
        if (items != null && pos <= items.size()) {
            items.add(pos, ad);

            if (refresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * pos must be an existing index; whatever sits there, path or ad, is replaced.
     */
    public void replaceAd(int pos, NativeAd ad) {
        if (items != null && pos < items.size()) {
            items.remove(pos);
            items.add(pos, ad);
            notifyDataSetChanged();
        }
    }


    public void setListener(AlbumItemListener listener) {
        this.listener = listener;
    }


    private boolean isSelected(String path) {
        return selected.contains(path);
    }

    public boolean isAdItem(int pos) {
        return getItemViewType(pos) == 2;
    }

    private class AlbumGridHolder extends RecyclerView.ViewHolder {

        private SquareImageView image;
        private CheckBox checkBox;
        private View itemLayout;
        private TextView indexText;

        AlbumGridHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.gridImage);
            checkBox = itemView.findViewById(R.id.album_checkBox);
            itemLayout = itemView.findViewById(R.id.item_layout);
            indexText = itemView.findViewById(R.id.album_select_index);
            // getLayoutPosition returns NO_POSITION while the holder is being removed, and clicks
            // in that state are dropped.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getLayoutPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    int position = getLayoutPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        return listener.onItemLongClick(v, position);
                    }
                }
                return false;
            });
        }

        /**
         * The image is loaded first. Scale and padding are then animated only when the current
         * value is on the wrong side of its threshold, so rebinding an item that is already in the
         * right state starts no animation.
         */
        void bind(String path) {
            image.setImage(path);
            boolean selected = isSelected(path);
            // 1.1 lies midway between the resting scale of 1 and the selected scale of 1.2.
            if (selected && selectionMode) {
                if (image.getScaleX() < 1.1f) {
                    animateScale(image, true);
                }
            } else {
                if (image.getScaleX() > 1.1f) {
                    animateScale(image, false);
                }
            }

            if (selectionMode) {
                // For example, at density 2 the field is 8 px and the threshold is 4 px. A layout
                // at 0 is animated to 20 px when selection mode is on, and a layout at 20 px is
                // animated back to 0 when the mode is off.
                if (itemLayout.getPaddingBottom() < (padding) / 2) {
                    applyPadding(itemLayout, true);
                }
            } else {
                if (itemLayout.getPaddingBottom() > (padding) / 2) {
                    applyPadding(itemLayout, false);
                }
            }

            if (selected && selectionMode) {
                if (image.getScaleX() < 1.1f) {
                    animateScale(image, true);
                }
            } else {
                if (image.getScaleX() > 1.1f) {
                    animateScale(image, false);
                }
            }

            // Persistent mode always shows the index badge and never the checkbox.
            if (persistent) {
                indexText.setVisibility(View.VISIBLE);
                if (selected) {
                    // The filter is stored as a tag on the image, so it is created once per view
                    // and reused on later binds.
                    if (image.getTag(R.id.color_filter_id) instanceof ColorFilter) {
                        image.setColorFilter((ColorFilter) image.getTag(R.id.color_filter_id));
                    } else {
                        image.setColorFilter(context.getResources().getColor(R.color.credit_black_7f));
                        image.setTag(R.id.color_filter_id, image.getColorFilter());
                    }
                    indexText.setSelected(true);
                    // Shows the 1-based order of the path in the selection; the third path
                    // selected shows "3".
                    indexText.setText(String.valueOf(AlbumAdapter.this.selected.indexOf(path) + 1));
                } else {
                    image.clearColorFilter();
                    indexText.setText(null);
                    indexText.setSelected(false);
                }
            } else {
                // INVISIBLE keeps the checkbox's space in the layout, so the cell does not shift
                // when the mode changes.
                checkBox.setVisibility(selectionMode ? View.VISIBLE : View.INVISIBLE);
                checkBox.setChecked(selected);
            }
        }
    }

    private class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private LargeBADView adView;

        /**
         * The card gets 4 dp corners and 16 dp margins above and below when the layout includes
         * it.
         */
        NativeAdViewHolder(View itemView) {
            super(itemView);
            this.adView = itemView.findViewById(R.id.ad_view);
            View layoutRoot = itemView.findViewById(R.id.layout_root);
            if (layoutRoot != null) {
                ((CardView) layoutRoot).setRadius(DensityUtils.dip2px(itemView.getContext(), 4.0F));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutRoot.getLayoutParams();
                int margin = DensityUtils.dip2px(itemView.getContext(), 16.0F);
                params.setMargins(0, margin, 0, margin);
            }
        }

        /**
         * The comparison is by reference, and the tag is updated after every call so that it
         * always names the ad currently shown.
         */
        void bindAd(NativeAd ad) {
            // Only set the ad again when it differs from the one already shown
            Object tag = adView.getTag();
            if (tag != null && tag instanceof NativeAd) {
                if (tag != ad) {
                    adView.setNativeAd(ad);
                }
            } else {
                adView.setNativeAd(ad);
            }
            adView.setTag(ad);
        }
    }
}
