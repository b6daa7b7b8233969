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
import com.fennomex.camera.lite.store.activity.StoreResDetailActivity;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

/** Grid of store materials; a tap opens the material's detail page. */
public class StoreTopicAdapter extends RecyclerView.Adapter<StoreTopicAdapter.Holder> {
    private final Context context;
    private final boolean showPrice;
    private final String fromSource;
    private final String twoClassName;
    private final List<StoreMaterial> data = new ArrayList<>();

    public StoreTopicAdapter(Context context, boolean showPrice, String fromSource, String twoClassName) {
        this.context = context;
        this.showPrice = showPrice;
        this.fromSource = fromSource;
        this.twoClassName = twoClassName;
    }

    public void setData(List<StoreMaterial> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<StoreMaterial> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public List<StoreMaterial> getData() {
        return data;
    }

    public boolean hasData() {
        return !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.store_material_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StoreMaterial item = data.get(position);
        Glide.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.store_item_placeholder)
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, 6)).into(holder.image);
        boolean priced = showPrice && item.getPrice() > 0 && !item.isDownloaded() && !MemberManager.isMember()
                && CreditManager.isCreditEnabled();
        holder.price.setVisibility(priced ? View.VISIBLE : View.GONE);
        holder.price.setText(String.valueOf(item.getPrice()));
        holder.itemView.setOnClickListener(v -> StoreResDetailActivity.launch(context, fromSource, twoClassName, item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.store_item_image);
            price = itemView.findViewById(R.id.store_item_price);
        }
    }
}
