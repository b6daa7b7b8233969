/*
 * Lays out store materials in a RecyclerView, optionally split by topic. With topic headers on, a
 * title row is inserted wherever the topic id changes, and positions are mapped through rows(),
 * which is rebuilt from the data on every call. View type 1 is a header and inflates the header
 * layout; type 0 is a material tile. A tile loads a rounded thumbnail, shows a price badge only
 * under member and credit conditions, and opens the detail screen on tap. A header's "more" view
 * builds a minimal topic and opens the topic screen.
 */
package com.fennomex.camera.lite.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.activity.SolidStoreTopicMoreActivity;
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.bean.TopicDetail;
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of store materials; a tap opens the material's detail page. With topic headers, each topic's
 * materials follow a title row whose "more" opens the topic's page.
 */
public class StoreTopicAdapter extends RecyclerView.Adapter<StoreTopicAdapter.Holder> {
    private final Context context;
    private final boolean showPrice;
    private final String fromSource;
    private final String twoClassName;
    private final List<StoreMaterial> data = new ArrayList<>();
    /**
     * Count, type and bind all read this flag, but setTopicHeaders does not notify, so set it
     * before setData or addData, or notify afterwards.
     */
    private boolean topicHeaders;

    public void setTopicHeaders(boolean topicHeaders) {
        this.topicHeaders = topicHeaders;
    }

    /** The rows: a material, or (with topic headers) the first material of a topic ahead of it as a title row. */
    private List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Headers only mark where runs of equal topic ids start. Topics [7,7,9] give header 7,
            // item, item, header 9, item, which is five rows. A topic that comes back after
            // another topic gets a second header.
            if (topicHeaders && (i == 0 || data.get(i).getTopicId() != data.get(i - 1).getTopicId())) {
                rows.add(new Object[]{data.get(i), Boolean.TRUE});
            }
            rows.add(new Object[]{data.get(i), Boolean.FALSE});
        }
        return rows;
    }

    public boolean isHeader(int position) {
        // With headers off every row carries FALSE, so this is false for every position.
        return (Boolean) rows().get(position)[1];
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 1 : 0;
    }

    public StoreTopicAdapter(Context context, boolean showPrice, String fromSource, String twoClassName) {
        this.context = context;
        this.showPrice = showPrice;
        this.fromSource = fromSource;
        this.twoClassName = twoClassName;
    }

    public void setData(List<StoreMaterial> items) {
        data.clear();
        // A null list leaves the adapter empty.
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<StoreMaterial> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public List<StoreMaterial> getData() {
        // This is the live list, not a copy; changes made through it show only after the adapter
        // is notified.
        return data;
    }

    public boolean hasData() {
        return !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // This must agree with rows(): with headers on, the count includes the inserted title
        // rows.
        return topicHeaders ? rows().size() : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.store_topic_header, parent, false));
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.store_material_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // With headers on, the position indexes rows(), where a header row holds the first
        // material of its topic.
        StoreMaterial item = topicHeaders ? (StoreMaterial) rows().get(position)[0] : data.get(position);
        // A holder whose layout had a title view gets only the title and the "more" click; the
        // material binding below is skipped.
        if (holder.title != null) {
            holder.title.setText(item.getTagName());
            holder.more.setOnClickListener(v -> openTopic(item));
            return;
        }
        // The thumbnail is center-cropped first and then rounded, with a placeholder shown while
        // it loads.
        Glide.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.store_item_placeholder)
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, 6)).into(holder.image);
        // The badge shows only for a paid item that is not yet downloaded, seen by a non-member
        // while credits are on. Price 5, not downloaded, no membership and credits enabled shows
        // "5"; any one failing condition hides it.
        boolean priced = showPrice && item.getPrice() > 0 && !item.isDownloaded() && !MemberManager.isMember()
                && CreditManager.isCreditEnabled();
        holder.price.setVisibility(priced ? View.VISIBLE : View.GONE);
        holder.price.setText(String.valueOf(item.getPrice()));
        holder.itemView.setOnClickListener(v -> StoreResDetailActivity.launch(context, fromSource, twoClassName, item));
    }

    private void openTopic(StoreMaterial item) {
        try {
            // Only the topic id and title are set, so the topic gets an empty banner and author
            // and no materials.
            TopicDetail topic = TopicDetail.fromJson(new JSONObject().put("topic_id", item.getTopicId())
                    .put("title", item.getTagName()));
            // This is reached only if the JSON was built; on a JSONException the tap does nothing.
            SolidStoreTopicMoreActivity.companion.start(context, item.getCategoryId(), item.getTopicId(), twoClassName,
                    topic, fromSource);
        } catch (JSONException ignored) {
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView price;
        final TextView title;
        final View more;

        Holder(View itemView) {
            super(itemView);
            // A view missing from the inflated layout stays null; onBindViewHolder relies on title
            // being null for material rows.
            image = itemView.findViewById(R.id.store_item_image);
            price = itemView.findViewById(R.id.store_item_price);
            title = itemView.findViewById(R.id.store_topic_title);
            more = itemView.findViewById(R.id.store_topic_more);
        }
    }
}
