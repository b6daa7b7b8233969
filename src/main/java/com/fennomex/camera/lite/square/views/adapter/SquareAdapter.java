/*
 * Shows a list of artifacts as moment cards. setArtifacts replaces the adapter's own copy and
 * refreshes everything, and onCreateViewHolder builds a card with a click listener once per
 * holder. onBindViewHolder fills the card from the artifact at that position and stores that
 * artifact as the view's tag. Taps go to the listener, which is given this adapter and the holder;
 * the navigator passed to the constructor is read back through getNavigator.
 */
package com.fennomex.camera.lite.square.views.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.ugc.moment.MomentViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A grid of community works (thumbnail and likes); a tap opens the work. */
public class SquareAdapter extends RecyclerView.Adapter<MomentViewHolder> {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "SquareAdapter";

    public interface Navigator {
        void openDetail(Context context, long artifactId, String from);
    }

    private final List<Artifact> artifacts = new ArrayList<>();
    private final Navigator navigator;

    public SquareAdapter(Navigator navigator) {
        this.navigator = navigator;
    }

    public static Navigator getNavigator(SquareAdapter adapter) {
        return adapter.navigator;
    }

    /**
     * The list must not be null. Its items are copied, so later changes to the caller's list do
     * not show until the next call.
     */
    public void setArtifacts(List<Artifact> list) {
        artifacts.clear();
        artifacts.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MomentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MomentViewHolder holder = MomentViewHolder.companion.create(parent.getContext());
        holder.itemView.setOnClickListener(new ArtifactClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MomentViewHolder holder, int position) {
        Artifact artifact = artifacts.get(position);
        holder.itemView.setTag(artifact);
        holder.bindData(artifact.thumbnailUrl, artifact.likeTimes, artifact.iLike);
    }

    @Override
    public int getItemCount() {
        return artifacts.size();
    }
}
