/*
 * Shows a list of HomeCardItem as HomeActivityItemView cards built in code rather than inflated.
 * setItems copies the given cards and redraws every row. Each bind pushes the card's texts,
 * picture, medal flag and tap action into the recycled view.
 */
package com.fennomex.camera.lite.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.home.view.HomeActivityItemView;

import java.util.ArrayList;
import java.util.List;

/** Shows the home cards, one HomeActivityItemView each. */
public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.CardHolder> {
    private final Context context;
    /**
     * The adapter's own copy; the list passed to setItems must not be null.
     */
    private final List<HomeCardItem> items = new ArrayList<>();

    public HomeCardAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HomeCardItem> cards) {
        items.clear();
        items.addAll(cards);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeActivityItemView view = new HomeActivityItemView(context);
        // WRAP_CONTENT on both axes lets each card size itself.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        HomeCardItem item = items.get(position);
        HomeActivityItemView view = (HomeActivityItemView) holder.itemView;
        view.setTitleText(item.titleRes);
        view.setSummaryText(item.summaryRes);
        view.setButtonText(item.buttonTextRes);
        // A nonzero drawable resource wins; 0 means none, so imageUrl is shown instead.
        if (item.imageRes != 0) view.setItemContentView(item.imageRes);
        else view.setItemContentView(item.imageUrl);
        view.setMedalViewVisibility(item.showMedal);
        // onClick is checked at tap time, so a card without one does nothing when tapped; each
        // bind replaces the listener with one for the new item.
        view.setClickItemListener(() -> {
            if (item.onClick != null) item.onClick.run();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        CardHolder(HomeActivityItemView view) {
            super(view);
        }
    }
}
