/*
 * Shows the chosen picture paths in a three-column grid through PreviewAdapter and reports changes
 * to an OnPreviewListener. The adapter's items can include a "#more_tab" entry, which
 * getFinalPicList strips, and every change reports the count of paths left. Tapping more asks the
 * listener to pick pictures, and delete removes the tapped item.
 */
package com.fennomex.camera.lite.materialugc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.materialugc.PreviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for upload, with a "more" tile while under 10; long press shows the delete
 * buttons. The satisfaction level is the number of pictures.
 */
public class MaterialPicPreview extends RecyclerView implements PreviewAdapter.OnItemClickListener {
    public interface OnPreviewListener {
        void onPickPictures();

        void onSatisfactionChanged(int level);
    }

    private final PreviewAdapter adapter = new PreviewAdapter();
    private OnPreviewListener listener;
    private String fromSource;

    public MaterialPicPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        adapter.setOnItemClickListener(this);
        setAdapter(adapter);
        adapter.setItems(new ArrayList<>());
    }

    public void setChangedListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setPics(List<String> pics) {
        // Copied so that later edits by the caller don't change the adapter's list; null gives an
        // empty grid.
        adapter.setItems(pics == null ? new ArrayList<>() : new ArrayList<>(pics));
        notifyChanged();
    }

    /** The chosen pictures, without the "more" tile. */
    public ArrayList<String> getFinalPicList() {
        ArrayList<String> list = new ArrayList<>(adapter.getItems());
        // remove(Object) drops only the first match, so one more entry is stripped; for example,
        // [a, b, #more_tab] gives [a, b] and level 2.
        list.remove("#more_tab");
        return list;
    }

    private void notifyChanged() {
        if (listener != null) listener.onSatisfactionChanged(getFinalPicList().size());
    }

    @Override
    public void onPreviewClick(View v) {
    }

    @Override
    public void onPreviewLongClick(View v) {
        // Rebinds every item with the TRUE payload rather than doing a full rebind; the adapter
        // decides what that payload shows.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Boolean.TRUE);
    }

    @Override
    public void onDeleteClick(View v) {
        // The delete button's parent is taken as the grid item, so the button must sit directly in
        // the item's root view; NO_POSITION means the item is no longer bound.
        int position = getChildAdapterPosition((View) v.getParent());
        if (position != NO_POSITION) {
            adapter.removeItem(position);
            notifyChanged();
        }
    }

    @Override
    public void onMoreClick(View v) {
        if (listener != null) listener.onPickPictures();
    }
}
