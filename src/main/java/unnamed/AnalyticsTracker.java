/*
 * RecyclerView adapter that keeps AnalysisItems in arrival order and binds each into
 * item_image_analysis. Low resolution and similar cards show their title, the size left after
 * deletedSize is subtracted, and up to four Glide thumbnails. The summary card puts total size in
 * the title and the three parts in the description, with no thumbnails and no click. A click
 * reports the row's current adapter position, which getItem maps back to an item or null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvatra.promotion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the image analysis page: low resolution and similar pictures with up to four
 * previews, then the size summary. A tap on a picture card reaches the click listener.
 */
public class AnalyticsTracker extends RecyclerView.Adapter<AnalyticsTracker.Holder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<AnalysisItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addItem(AnalysisItem item) {
        items.add(item);
        // Only the new last row is announced, so rows already shown are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public AnalysisItem getItem(int position) {
        // Out of range returns null instead of throwing, for example for NO_POSITION (-1) from a
        // row already being removed.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Rebinds every row. This is needed when fields of items already shown change, since addItem
     * announces only insertions.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AnalysisItem item = items.get(position);
        // Starts empty so that the summary card, and any item of another type, hides all four
        // thumbnails.
        List<ImageInfo> images = new ArrayList<>();
        if (item instanceof LowResolutionItem) {
            LowResolutionItem low = (LowResolutionItem) item;
            images = low.images;
            holder.title.setText(context.getString(R.string.low_resolution_image_title));
            // The max with 0 keeps the display from going negative: 5 MB found and 6 MB deleted
            // shows 0.
            holder.desc.setText(PromotionUtils.formatSize(Math.max(0, low.lowResolutionSize - low.deletedSize)));
        } else if (item instanceof SimilarImageItem) {
            SimilarImageItem similar = (SimilarImageItem) item;
            images = similar.images;
            holder.title.setText(context.getString(R.string.similar_image_title));
            holder.desc.setText(PromotionUtils.formatSize(Math.max(0, similar.similarSize - similar.deletedSize)));
        } else if (item instanceof AnalysisSummary) {
            AnalysisSummary s = (AnalysisSummary) item;
            holder.title.setText(PromotionUtils.formatSize(s.totalImageSize));
            // The description lists low resolution, similar and other sizes, in that order,
            // separated by slashes.
            holder.desc.setText(PromotionUtils.formatSize(s.lowResolutionSize) + " / " + PromotionUtils.formatSize(s.similarSize)
                    + " / " + PromotionUtils.formatSize(s.otherSize));
        }
        for (int i = 0; i < holder.thumbs.length; i++) {
            // Only the first min(size, 4) slots are shown: with 2 images, thumbs 0 and 1 load them
            // and 2 and 3 are gone. Hiding matters because a recycled holder may still show
            // earlier pictures.
            holder.thumbs[i].setVisibility(i < images.size() ? View.VISIBLE : View.GONE);
            if (i < images.size()) {
                Glide.with(context).load(images.get(i).path).centerCrop().into(holder.thumbs[i]);
            }
        }
        // The summary card gets a null listener, which also clears one left on a recycled row. The
        // position is read at click time, so it stays correct after rows are inserted above.
        holder.itemView.setOnClickListener(item instanceof AnalysisSummary ? null : v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Caches the card's views; the four thumbnail slots bound the number of previews any card can
     * show.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;
        final ImageView[] thumbs;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_analysis_title);
            desc = view.findViewById(R.id.tv_analysis_desc);
            thumbs = new ImageView[]{view.findViewById(R.id.iv_thumb1), view.findViewById(R.id.iv_thumb2),
                    view.findViewById(R.id.iv_thumb3), view.findViewById(R.id.iv_thumb4)};
        }
    }
}
