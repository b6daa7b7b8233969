/*
 * Binds each SkuDetails in the given list to a row inflated from subscription_goods_item, putting
 * the store's title and formatted price into its two text views. Each bound row gets a click
 * handler that passes its own SkuDetails to the listener. The list is held by reference, so the
 * adapter shows whatever the list holds when the RecyclerView asks.
 */
package com.fennomex.camera.lite.credit.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.fennomex.camera.lite.credit.R;

import java.util.List;

/** The subscription products (title and price); a tap buys one. */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
    public interface OnGoodsItemClickListener {
        void onGoodsItemClick(SkuDetails skuDetails);
    }

    private final Context context;
    private final List<SkuDetails> goods;
    private final OnGoodsItemClickListener listener;

    public GoodsAdapter(Context context, List<SkuDetails> goods, OnGoodsItemClickListener listener) {
        this.context = context;
        this.goods = goods;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.subscription_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SkuDetails sku = goods.get(position);
        holder.title.setText(sku.getTitle());
        holder.price.setText(sku.getPrice());
        // The lambda captures this position's sku, so a recycled holder gets a fresh listener for
        // its new item on every bind.
        holder.itemView.setOnClickListener(v -> listener.onGoodsItemClick(sku));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goods_title);
            price = itemView.findViewById(R.id.goods_price);
        }
    }
}
