/*
 * Binds a list of promotions to cards inflated from one layout. setData replaces the adapter's own
 * copy and redraws every row. onBindViewHolder loads the banner through Glide, cropped to fill,
 * and sets the title and description. A tap passes that row's promotion to whichever click
 * listener is set at that moment.
 */
package com.fennomex.camera.lite.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.promotion.PromotionInfo;

/** The guide list: one banner card (image, title, description) per promotion. */
public final class GuideDisplayListAdapter extends RecyclerView.Adapter<GuideDisplayListAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(PromotionInfo info);
    }

    private final Context context;
    /**
     * The adapter's own copy, so later changes to the caller's list show only after another
     * setData; passing null leaves it empty.
     */
    private final List<PromotionInfo> data = new ArrayList<>();
    /**
     * Read when a tap happens, not at bind time, so a listener set later still gets taps; while it
     * is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public GuideDisplayListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<PromotionInfo> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.guide_display_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PromotionInfo info = data.get(position);
        // Loading into a recycled holder's ImageView replaces any earlier request for that view,
        // so an old banner does not land in a new row.
        Glide.with(context).load(info.getBannerUrl()).centerCrop().into(holder.banner);
        holder.title.setText(info.getTitle());
        holder.desc.setText(info.getDescription());
        // The lambda captures this row's info, and rebinding replaces it, so a recycled card
        // reports its current promotion.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(info);
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView banner;
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.guide_item_banner);
            title = itemView.findViewById(R.id.guide_item_title);
            desc = itemView.findViewById(R.id.guide_item_desc);
        }
    }
}
