/*
 * A RecyclerView adapter showing a capped row of share targets, with the last slot turned into a
 * more button when apps overflow. It copies the given list, shows at most maxVisible entries, and
 * binds each cell's icon and label from the package manager, or from a resource with an ad label
 * for special entries. Item width and margin are static; configure sets them and each holder reads
 * them when it is built, so all instances share the latest values. Icon clicks go to
 * ItemClickListener, which is given this adapter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.socialshare.R;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareAppsAdapter extends RecyclerView.Adapter<ShareAppsAdapter.ShareAppsHolder> {
    private final boolean adEnabled = false;
    Listener listener;
    private final String placeholderText = "";
    private Context context;
    private List<ShareAppInfo> apps;
    private int maxVisible = 5;
    private LayoutInflater inflater;
    /**
     * One listener shared by every icon; cells differ only by the tag set in onBindViewHolder.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);
    /**
     * Static, so a configure call on any instance changes holders created later by all instances;
     * until the first call both are 0.
     */
    private static int sItemWidth;
    private static int sItemMargin;

    /**
     * The list is copied, so later changes to the caller's list are not seen; a null list gives an
     * empty adapter.
     */
    public ShareAppsAdapter(Context context, List<ShareAppInfo> apps, Listener listener) {
        this.context = context;
        this.apps = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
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
        return new ShareAppsHolder(inflater.inflate(R.layout.item_share_app, parent, false));
    }

    // Width and margin are static and read by every holder when it is created
    public void configure(int maxVisible, int itemWidth, int itemMargin) {
        this.maxVisible = maxVisible;
        this.sItemWidth = itemWidth;
        this.sItemMargin = itemMargin;
    }

    @Override
    public void onBindViewHolder(ShareAppsHolder holder, int position) {
        // With more apps than slots, the last slot is the more button; seven apps and maxVisible 5
        // put apps 0 to 3 in positions 0 to 3 and the button at 4.
        if (apps.size() > maxVisible && position == maxVisible - 1) {
            // This is the icon for "more ..." option
            holder.icon.setImageResource(R.drawable.common_icon_more);
            holder.name.setText(R.string.store_more);
            // The cleared tag leaves the button with no app attached, unlike app cells.
            holder.icon.setTag(null);
            holder.adText.setVisibility(View.GONE);
        } else {
            ShareAppInfo info = apps.get(position);
            // Special entries use a bundled icon and show the ad label; onFileMagicShown fires on
            // every bind of such a cell, including rebinds after scrolling.
            if (info.isSpecial()) {
                holder.icon.setImageResource(info.getIconRes());
                holder.name.setText(info.getLabel());
                holder.adText.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onFileMagicShown();
                }
            } else {
                holder.adText.setVisibility(View.GONE);
                // On NameNotFoundException the default activity icon is shown with the app's
                // label, so a recycled holder does not keep showing its previous app.
                try {
                    ComponentName name = new ComponentName(info.getPackageName(), info.getClassName());
                    Drawable icon = context.getPackageManager().getActivityIcon(name);
                    holder.icon.setImageDrawable(icon);
                    holder.name.setText(info.getLabel());
                } catch (PackageManager.NameNotFoundException e) {
                    holder.icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
                    holder.name.setText(info.getLabel());
                }
            }
            holder.icon.setTag(info);
        }
        // Set on every bind, so all recycled holders use the same listener.
        holder.icon.setOnClickListener(itemClickListener);
    }

    public interface Listener {
        void onFileMagicShown();

        void onShareTargetSelected(ShareAppInfo info);

        void onMoreClick();
    }

    public interface OnAppShareListener {
        void onItemClick(View v, ShareAppInfo info, int position);
    }

    static class ShareAppsHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        View iconLayout, adText;

        /**
         * The item is inflated with the parent but not attached, so its layout params exist here;
         * the icon layout's params are cast to LinearLayout's, so in item_share_app its parent
         * must be a LinearLayout.
         */
        ShareAppsHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = sItemWidth;
            itemView.setLayoutParams(layoutParams);
            icon = itemView.findViewById(R.id.share_app_icon_view);
            name = itemView.findViewById(R.id.share_app_name);
            adText = itemView.findViewById(R.id.ad_text);
            iconLayout = itemView.findViewById(R.id.icon_layout);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconLayout.getLayoutParams();
            params.leftMargin = sItemMargin;
            params.rightMargin = sItemMargin;
            iconLayout.setLayoutParams(params);
        }
    }
}
