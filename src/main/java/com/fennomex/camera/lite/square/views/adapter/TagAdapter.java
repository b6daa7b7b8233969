/*
 * Feeds a list of tags to a flow layout: setTags copies the list and asks the base adapter to
 * update, createView adds one plain grey TextView to the parent, and bindView writes "#" and the
 * tag name into it.
 */
package com.fennomex.camera.lite.square.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennomex.camera.lite.widget.FlowTagLayout;
import com.l.camera.lite.business.tag.TagBean;

import java.util.ArrayList;
import java.util.List;

/** The tags of a moment card, shown as "#tag" chips. */
public class TagAdapter extends FlowTagLayout.TagAdapter {
    private final Context context;
    private final List<TagBean> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<TagBean> list) {
        tags.clear();
        tags.addAll(list);
        updateDataSet();
    }

    @Override
    public void createView(ViewGroup parent) {
        TextView view = new TextView(context);
        // This is 4 dp in px, truncated: at density 3 it is 12 px, with 24 px on the right.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad * 2, pad);
        view.setTextColor(Color.parseColor("#666666"));
        parent.addView(view);
    }

    /**
     * The item must be a TextView, as createView makes.
     */
    @Override
    public void bindView(View itemView, int position) {
        ((TextView) itemView).setText("#" + tags.get(position).getName());
    }

    @Override
    public int getCount() {
        return tags.size();
    }
}
