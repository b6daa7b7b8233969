/*
 * Supplies tag chips to FlowTagLayout from a list that may hold one special entry whose isAdd flag
 * is set. ensureTags creates the list lazily with that entry at index 0. addTag drops the entry
 * once the list reaches six items, and a removal through removeTag restores it. bindView styles
 * each chip by its highlight and add flags. It attaches click listeners that reach back through
 * the static accessors getAddTagClickListener and removeTag. Each mutation calls updateDataSet so
 * the layout redraws.
 */
package com.fennomex.camera.lite.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.resource.ResourceHelper;
import com.fennomex.camera.lite.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class FlowTagAdapter extends FlowTagLayout.TagAdapter {
    public static final Companion Companion = new Companion();

    /**
     * Null until ensureTags runs; getCount reports 0 in that state.
     */
    private List<FlowTagBean> tags;
    private final Context context;
    private OnAddTagClickListener addTagClickListener;

    public final List<FlowTagBean> getTags() {
        // Returns a copy, so callers cannot change the adapter's list; a null list yields an empty
        // list.
        List<FlowTagBean> result = tags == null ? new ArrayList<FlowTagBean>() : new ArrayList<>(tags);
        //去除加号标志
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            FlowTagBean flowTagBean = (FlowTagBean) iterator.next();
            // Only the first add entry is removed before the loop stops.
            if (flowTagBean.isAdd()) {
                iterator.remove();
                break;
            }
        }
        return result;
    }


    public final boolean hasHighlightTag() {
        if (tags == null || tags.isEmpty()) {
            return false;
        }
        for (FlowTagBean flowTag : tags) {
            if (flowTag.isHighlight()) {
                return true;
            }
        }
        return false;
    }

    public final void ensureTags() {
        if (tags != null) {
            return;
        }
        tags = new LinkedList<>();
        addAddButton();
    }

    public final void addTag(FlowTagBean tag) {
        ensureTags();
        tags.add(tag);
        // Example: the add entry plus five tags makes six, so the add entry is dropped and five
        // real tags remain. Later calls still append, because no add entry is left to remove and
        // nothing caps the size.
        if(tags.size()>=6){
            removeAddTag();
        }
        updateDataSet();
    }

    public final void insertTag(FlowTagBean data) {
        ensureTags();
        // Index 1 places the tag right after the add entry at index 0. ensureTags guarantees the
        // list is non-empty, so the index is valid. This path skips the six-item check.
        tags.add(1, data);
        updateDataSet();
    }

    private void removeTagAt(int position) {
        tags.remove(position);

        // Dropping a tag can bring the list back under the limit, so the add entry is restored at
        // index 0 if it is missing.
        if (!hasAddTag()) {
            addAddButton();
        }
        updateDataSet();
    }

    private void addAddButton() {
        tags.add(0, new FlowTagBean(0L, ResourceHelper.getString(R.string.add_tags), true, false));
        // This also runs from ensureTags, so the first tag operation triggers an extra redraw.
        updateDataSet();
    }
    private boolean hasAddTag() {

        if (tags == null || tags.isEmpty()) {
            return false;
        }

        for (FlowTagBean item : tags) {
            if (item.isAdd()) {
                return true;
            }

        }
        return false;
    }
    private void removeAddTag() {
        Iterator iterator = tags.iterator();
        while(iterator.hasNext()) {
            FlowTagBean item = (FlowTagBean)iterator.next();
            if (item.isAdd()) {
                iterator.remove();
                break;
            }
        }
        updateDataSet();
    }

    @Override
    public void createView(ViewGroup parent) {
        // Because parent is given as the root, the inflated chip is attached to it directly.
        LayoutInflater.from(context).inflate(R.layout.item_tag, parent);
    }

    @Override
    public void bindView(View itemView, int position) {

        // Positions index the list directly, so the add entry, when present, renders as the first
        // chip.
        FlowTagBean tag = tags.get(position);


        TextView tvName = itemView.findViewById(R.id.item_name);
        View viewAdd = itemView.findViewById(R.id.img_add);
        View viewLine  = itemView.findViewById(R.id.view_line);
        ImageView viewDel = itemView.findViewById(R.id.img_del);

        if (tag.isHighlight()) {
            viewDel.setBackgroundResource(R.drawable.icon_del_white);
            tvName.setTextColor(tvName.getResources().getColor(R.color.white));
            itemView.setBackgroundResource(R.drawable.shape_yellow);

        }else {
            viewDel.setBackgroundResource(R.drawable.icon_del_yellow);
            tvName.setTextColor(tvName.getResources().getColor(com.dalrezo.message.R.drawable.mes_center_vector_play));
            itemView.setBackgroundResource(R.drawable.shape_orange);
        }

        if (tag.isAdd()){
            viewAdd.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            viewDel.setVisibility(View.GONE);
        }else {
            viewAdd.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            viewDel.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new TagClickListener(this,tag));
        // The delete listener captures the position at bind time; removals shift later positions,
        // so correctness relies on the rebind that follows updateDataSet.
        viewDel.setOnClickListener(new TagDeleteClickListener(this,position));

        String typeName = tag.getName();
        // Real tags get a "#" prefix, so "cat" shows as "#cat". The add entry shows its text
        // unchanged, and a real tag with a null name throws.
        if(!tag.isAdd()){
            if (typeName == null) {
                throw new NullPointerException();
            }
            typeName = "#" + typeName;
        }
        tvName.setText(typeName);
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    public final void setAddTagClickListener(OnAddTagClickListener onAddTagClickListener) {
        addTagClickListener = onAddTagClickListener;
    }

    public interface OnAddTagClickListener {
        void onAddTagClick();
    }

    public FlowTagAdapter(Context mContext) {
        super();
        this.context = mContext;

    }

    // Accessors used by the tag click listeners
    public static final OnAddTagClickListener getAddTagClickListener(FlowTagAdapter adapter) {
        // Static accessor the tag click listeners use to reach the callback; it is null until
        // setAddTagClickListener is called.
        return adapter.addTagClickListener;
    }

    public static final void removeTag(FlowTagAdapter adapter, int position) {
        // Lets the delete listener remove a tag by its bound position, which also restores the add
        // entry when it is absent.
        adapter.removeTagAt(position);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
