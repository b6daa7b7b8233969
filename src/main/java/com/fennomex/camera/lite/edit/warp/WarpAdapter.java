/*
 * A RecyclerView adapter that lists warp effects, each row showing a name and a thumbnail that
 * previews the effect on the adapter's source bitmap. Thumbnails are rendered in a Bolts
 * background task and assigned to the image view on the UI thread. A tap on a row image reaches
 * selectItem through WarpItemClickListener, which reads the row position from the image tag;
 * selectItem notifies the callback, marks exactly that entry as selected and rebinds every row.
 * The type numbers in buildEntries are the keys that createModel maps to filter classes.
 */
package com.fennomex.camera.lite.edit.warp;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.filter.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.effect.BumpFilter;
import com.fennomex.camera.lite.model.filter.effect.FlashEyeFilterEffect;
import com.fennomex.camera.lite.model.filter.effect.HorizontalStretchFilter;
import com.fennomex.camera.lite.model.filter.effect.TwirlFilter;
import com.fennomex.camera.lite.model.filter.effect.VerticalStretchFilter;

import java.util.ArrayList;
import java.util.List;

public class WarpAdapter extends RecyclerView.Adapter<WarpAdapter.ViewHolder> {

    private Context context;
    private List<WarpEntiy> entries;
    private Callback callback;
    /**
     * Source image for thumbnails, also read by WarpEditView when it renders the final result;
     * rows bind without a thumbnail while it is null.
     */
    private Bitmap bitmap;
    /**
     * Package-private so WarpItemClickListener can read it; while false, taps on rows are ignored.
     */
    boolean clickable = true;

    public WarpAdapter(Context context, List<WarpEntiy> entiries, Callback callback) {
        this.context = context;
        this.entries = entiries;
        this.callback = callback;
    }

    public void setClickable(boolean b) {
        clickable = b;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * One row: a type code resolved by createModel, a display name and a selection flag.
     */
    public static class WarpEntiy {

        public int type;
        public String name;
        public boolean selected = false;

        public WarpEntiy(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getSelected() {
            return selected;
        }
    }

    /**
     * Builds four rows in display order; in createModel, types 2 to 5 map to bump, horizontal
     * stretch, vertical stretch and twirl, and type 1 is not listed.
     */
    public static List<WarpEntiy> buildEntries(Context context) {

        List<WarpEntiy> entries = new ArrayList<>();
        entries.add(new WarpEntiy(2, context.getString(R.string.warp_magic_mirror)));
        entries.add(new WarpEntiy(3, context.getString(R.string.warp_hstretch)));
        entries.add(new WarpEntiy(4, context.getString(R.string.warp_vstretch)));
        entries.add(new WarpEntiy(5, context.getString(R.string.warp_twirl)));

        return entries;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View pipLayout;
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            pipLayout = itemView.findViewById(R.id.pip_layout);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
        }

        /**
         * One listener per holder serves every rebind; it finds the row through the image tag
         * instead of a captured position, so a reused holder reports the row it currently shows.
         */
        private View.OnClickListener clickListener = new WarpItemClickListener(WarpAdapter.this);

        void bind(int position) {

            // An empty list or a position past the end leaves the holder as it was.
            if (entries.size() <= 0 || position >= entries.size()) {
                return;
            }

            WarpEntiy entiy = entries.get(position);
            if (entiy == null) {
                return;
            }

            if (bitmap != null) {
                loadThumbnail(createModel(entiy.type), bitmap, image);
            }
            nameText.setText(entiy.name);
            // The position is stored in the tag so WarpItemClickListener can turn a tap back into
            // a row index.
            image.setTag(R.id.pip_list_item_iv, position);
            // Both the row layout and the image take the selection flag, so either can show the
            // highlighted state.
            pipLayout.setSelected(entries.get(position).getSelected());
            image.setSelected(entries.get(position).getSelected());

            image.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    /**
     * Returns a new filter instance on every call; any code outside 2 to 5 falls through to
     * FlashEyeFilterEffect, so createModel(9) gives the same type as createModel(1).
     */
    public static FilterEffect createModel(int type) {
        FilterEffect model;
        switch (type) {
            case 1: {
                model = new FlashEyeFilterEffect();
                break;
            }
            case 2: {
                model = new BumpFilter();
                break;
            }
            case 3: {
                model = new HorizontalStretchFilter();
                break;
            }
            case 4: {
                model = new VerticalStretchFilter();
                break;
            }
            case 5: {
                model = new TwirlFilter();
                break;
            }
            default: {
                model = new FlashEyeFilterEffect();
                break;
            }
        }
        return model;
    }

    private void loadThumbnail(FilterEffect effect, Bitmap sourceBitmap, ImageView imageView) {

        // Both sizes come from the same dimension resource, so the task is given equal width and
        // height values.
        int thumbSize = context.getResources().getDimensionPixelSize(R.dimen.filter_thumbnail_size);

        int thumbSizeTemp = context.getResources().getDimensionPixelSize(R.dimen.filter_thumbnail_size);

        // Bolts runs the task on a background executor; onSuccess runs the continuation on the UI
        // thread only when the task neither failed nor was cancelled, so the ImageView is only
        // touched from the UI thread.
        Task.callInBackground(new WarpThumbnailTask(this, effect, thumbSizeTemp, thumbSize, sourceBitmap)).onSuccess(new WarpThumbnailContinuation(this, imageView), Task.UI_THREAD_EXECUTOR);

    }


    public interface Callback {
        void onEntrySelected(WarpEntiy entiy);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warp_showicon, parent, false);
        return new ViewHolder(rootView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The callback runs before the flags change; selectItem(2) then sets entry 2 true and entries
     * 0, 1 and 3 false. notifyDataSetChanged rebinds all rows, which starts a new thumbnail task
     * for each bound row while a bitmap is set.
     */
    protected void selectItem(int position) {
        if (callback != null) {
            callback.onEntrySelected(entries.get(position));
        }
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

}
