/*
 * Adapter for a grid of up to eight share targets, the eighth becoming a more button when the list
 * is longer. Each cell's width is set in the constructor to a quarter of the screen width less 10
 * dp on each side. Each icon comes from ShareIconProvider, with the package manager's activity
 * icon as fallback. Icon clicks go to SquareItemClickListener, which receives this adapter and can
 * read the app info tagged on the icon.
 */
package com.fennomex.camera.lite.socialshare.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.socialshare.R;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.utils.ShareIconProvider;
import org.uma.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SquareShareAppsAdapter extends RecyclerView.Adapter<SquareShareAppsAdapter.ShareAppsHolder> {
    Listener listener;
    private Context context;
    private List<ShareAppInfo> apps;
    /**
     * Nothing in this class changes this value.
     */
    private int maxVisible = 8;
    private LayoutInflater inflater;
    private View.OnClickListener itemClickListener = new SquareItemClickListener(this);
    /**
     * Held per instance and computed once from the display width at construction.
     */
    private int itemWidth;

    public SquareShareAppsAdapter(Context context, List<ShareAppInfo> apps, Listener listener) {
        this.context = context;
        this.apps = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Float math, then truncation; a 1080 px wide display where 10 dp is 30 px gives (1080 -
        // 60) / 4 = 255 px.
        this.itemWidth = (int) ((((float) widthPixels - DensityUtils.dp2px(context, 10.0F) * 2) / 4.0F));
        if (apps != null) {
            this.apps.addAll(apps);
        }
    }

    @Override
    public int getItemCount() {
        if (apps == null) {
            return 0;
        }
        if (apps.size() > maxVisible) {
            return maxVisible;
        }
        return apps.size();
    }

    @Override
    public ShareAppsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareAppsHolder(inflater.inflate(R.layout.square_share_item_view, parent, false), itemWidth);
    }

    @Override
    public void onBindViewHolder(ShareAppsHolder holder, int position) {
        // With nine or more apps, position 7 is the more button and apps 0 to 6 fill the other
        // cells.
        if (apps.size() > maxVisible && position == maxVisible - 1) {
            // This is the icon for "more ..." option
            holder.icon.setImageResource(R.drawable.share_with_more_icon);
            holder.name.setText(R.string.store_more);
            holder.icon.setTag(null);
        } else {
            ShareAppInfo info = apps.get(position);
            // On NameNotFoundException the icon is cleared and only the label is shown, so a
            // recycled holder does not keep its previous content.
            try {
                ComponentName name = new ComponentName(info.getPackageName(), info.getClassName());
                // A custom icon from ShareIconProvider takes precedence; only a null result falls
                // back to the system icon, and only that fallback can throw NameNotFoundException.
                Drawable icon = ShareIconProvider.getShareAppIcon(context, name.getPackageName(), name.getClassName());
                if (icon == null) {
                    icon = context.getPackageManager().getActivityIcon(name);
                }
                holder.icon.setImageDrawable(icon);
                holder.name.setText(info.getLabel());
            } catch (PackageManager.NameNotFoundException e) {
                holder.icon.setImageDrawable(null);
                holder.name.setText(info.getLabel());
            }
            // A click hands on this tag as the chosen app; the more button keeps null.
            holder.icon.setTag(info);
        }
        holder.icon.setOnClickListener(itemClickListener);
    }

    public interface Listener {
        void onAppSelected(ShareAppInfo info);

        void onMoreClick();
    }

    static class ShareAppsHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        /**
         * Width is passed in rather than read from a static, so each holder matches the adapter
         * that made it.
         */
        ShareAppsHolder(View itemView, int itemWidth) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            itemView.setLayoutParams(layoutParams);
            icon = itemView.findViewById(R.id.share_app_icon_view);
            name = itemView.findViewById(R.id.share_app_name);
        }
    }
}
