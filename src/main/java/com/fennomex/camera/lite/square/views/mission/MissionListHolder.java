/*
 * Shows a horizontal row of mission cards inside one list item. setMissions rebuilds the row's
 * child views only when the mission count differs from the container's child count. It then calls
 * bindItems, which pushes each mission into the card at the same index and registers this holder
 * as the card's click listener. Each card is a nested LinearLayout that loads a thumbnail with
 * Glide, shows a countdown only for state 1 and shows a highlighted join count only from ten
 * upward. Clicks are throttled through ClickUtils, open the mission through the proxy and log the
 * card's position together with the page stored by setSourcePage.
 */
package com.fennomex.camera.lite.square.views.mission;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.common.util.CollectionUtils;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.contract.MissionContract;
import com.fennomex.camera.lite.square.share.CountdownFormatter;
import com.fennomex.camera.lite.utils.ClickUtils;
import org.uma.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MissionListHolder extends BaseItemHolder<List<Mission>> implements View.OnClickListener {
    private Context context;

    /**
     * Receives the spacer views and the cards; its child count is what setMissions compares
     * against the mission count.
     */
    private final LinearLayout missionContainer;
    /**
     * 8dp converted to pixels once. It is used as the leading spacer's width, as each card's left
     * margin, and doubled for the trailing spacer.
     */
    private final int itemSpacing;
    /**
     * Set by setSourcePage and read only when logging a click, so it stays null until that call.
     */
    private String sourcePage;
    private MissionContract.Proxy proxy;

    /**
     * Holds only the cards, in insertion order, so index i lines up with missions.get(i) in
     * bindItems; the two spacers are not in this list.
     */
    private List<BrightMissionItemView> itemViews;

    public MissionListHolder(@NonNull View itemView, MissionContract.Proxy proxy) {
        super(itemView);
        context = itemView.getContext();
        missionContainer = itemView.findViewById(R.id.mission_list_parent);
        itemSpacing = DensityUtils.dp2px(context, 8f);
        this.proxy = proxy;
        itemViews = new ArrayList<>();
    }

    /**
     * Inflating with a null parent means the root layout's layout_* attributes are not applied
     * until a parent attaches the view.
     */
    public static BaseItemHolder create(Context context, MissionContract.Proxy proxy) {
        View view = LayoutInflater.from(context).inflate(R.layout.square_bright_mission_list_view, null);
        return new MissionListHolder(view, proxy);
    }

    @Override
    public void setSourcePage(String source, String header) {
        this.sourcePage = source;
    }

    /**
     * The loop stops at the shorter of the two lists, so it never indexes past either one; cards
     * beyond the mission count keep whatever they last showed.
     */
    private void bindItems(List<Mission> missions) {
        for (int i = 0; i < missions.size() && i < itemViews.size(); i++) {
            BrightMissionItemView itemView = itemViews.get(i);
            itemView.bind(missions.get(i));
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Only card views carry on to the throttle check; clicks from any other view are ignored.
        if (view instanceof BrightMissionItemView) {
            if (!ClickUtils.canClick()) {
                return;
            }
            Mission mission = ((BrightMissionItemView) view).getMission();
            if (mission != null) {
                // The source passed to the proxy is the literal "home_page", whatever sourcePage
                // holds.
                proxy.openMission(context, mission.id, "home_page");
                // The position comes from the card's index in the container, which includes the
                // leading spacer, so the first card logs 1.
                SquareEventLogger.logMissionClick(mission, ((ViewGroup)view.getParent()).indexOfChild(view), sourcePage);
            }
        }
    }

    public void setMissions(List<Mission> missions) {
        // A null or empty list clears the visible row and returns before any binding.
        if (CollectionUtils.isEmpty(missions)) {
            missionContainer.removeAllViews();
            return;
        }
        // Example: 3 missions against a container holding 5 children gives diff -2, which forces a
        // full rebuild. Only an equal count keeps the existing views and just rebinds them.
        int diff = missions.size() - missionContainer.getChildCount();
        if (diff != 0) {
            missionContainer.removeAllViews();
            itemViews.clear();

            /**
             * 初始化
             * Item 之间8dp
             */
            LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(itemSpacing, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leading spacer of one itemSpacing. With the first card's own 8dp left margin, the
            // first card starts 16dp from the edge.
            View leftView = new View(context);
            missionContainer.addView(leftView, leftLayoutParams);

            for (int i = 0; i < missions.size(); i++) {
                BrightMissionItemView itemView = new BrightMissionItemView(context);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = itemSpacing;
                missionContainer.addView(itemView, layoutParams);
                itemViews.add(itemView);
            }

            // Trailing spacer of twice itemSpacing, which leaves 16dp after the last card.
            ViewGroup.LayoutParams rightLayoutParams = new ViewGroup.LayoutParams(itemSpacing * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            View rightView = new View(context);
            missionContainer.addView(rightView, rightLayoutParams);
        }
        // Runs on both the rebuild and reuse paths, so reused cards still receive the new data.
        bindItems(missions);
    }

    @Override
    public void release() {
    }

    /**
     * A single mission card that keeps the last non-null Mission it was bound to, so a click can
     * be mapped back to that mission.
     */
    private static class BrightMissionItemView extends LinearLayout {
        private Context context;

        private ImageView bannerView;
        private TextView missionNameView;
        private TextView joinNumView;
        private TextView cutdownView;
        private Mission mission;

        private BrightMissionItemView(Context context) {
            super(context);

            // Inflating with this card as the parent attaches the layout's children to it, which
            // lets the findViewById calls below find them.
            LayoutInflater.from(context).inflate(R.layout.square_bright_mission_item_view, this);
            this.context = context;
            this.setOrientation(LinearLayout.VERTICAL);

            bannerView = findViewById(R.id.banner_view);
            cutdownView = findViewById(R.id.cutdown_view);
            missionNameView = findViewById(R.id.mission_name);
            joinNumView = findViewById(R.id.join_num);
        }

        private void bind(Mission mission) {
            // A null mission leaves the card's views and its stored mission unchanged.
            if (mission == null) {
                return;
            }
            this.mission = mission;
            // DiskCacheStrategy.SOURCE caches the original downloaded data. The same placeholder
            // drawable is shown while loading and after a failed load.
            Glide.with(context).load(mission.thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                    .error(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                    .centerCrop()
                    .dontAnimate()
                    .into(bannerView);

            // The countdown appears only for state 1 and only when CountdownFormatter returns a
            // non-empty string for endTime; every other case hides it.
            if (mission.state == 1) {
                String time = CountdownFormatter.format(context.getApplicationContext(), mission.endTime);
                if (TextUtils.isEmpty(time)) {
                    cutdownView.setVisibility(GONE);
                }else{
                    cutdownView.setText(time);
                    cutdownView.setVisibility(VISIBLE);
                }
            } else {
                cutdownView.setVisibility(GONE);
            }

            missionNameView.setText(mission.name);

            // Counts below 10 hide the join line entirely.
            if (mission.joinNum < 10) {
                joinNumView.setVisibility(GONE);
            } else {
                // ",###" inserts grouping separators, for example 12345 becomes "12,345" in an
                // English locale.
                DecimalFormat decimalFormat=new DecimalFormat(",###");
                // 格式化参与人数
                String numFormat = decimalFormat.format(mission.joinNum);
                String whoLove = context.getResources().getString(R.string.square_mission_join_people_num, numFormat);
                // Finds the formatted number inside the localized sentence so only that range is
                // colored. Example: if the resource gave "Joined by 12,345", start would be 10 and
                // end 16.
                int start = whoLove.indexOf(numFormat);
                int end = start + numFormat.length();

                // 设置span
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFFFF9D00);

                // 样式加到whoLove中对应的字段上
                SpannableString spannableString = new SpannableString(whoLove);
                spannableString.setSpan(blackSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                joinNumView.setText(spannableString);
                joinNumView.setVisibility(VISIBLE);

            }
        }

        /**
         * Read by onClick to find which mission a tapped card shows.
         */
        private Mission getMission() {
            return mission;
        }
    }
}
