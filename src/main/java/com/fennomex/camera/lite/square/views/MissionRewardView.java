/*
 * Shows a mission's reward description and a row of square reward tiles, one per non-null Award.
 * Each tile stores its Award as a view tag. Clicking a tile opens RewardDetailDialog with this
 * view as callback, and onConfirm then asks the presenter to open the mission unless the host
 * activity is finishing or destroyed. onClick calls presenter.getMission() with no null check, so
 * setPresent must run before a tile can be clicked. setRewards rebuilds the whole row on each
 * call.
 */
package com.fennomex.camera.lite.square.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.square.bean.Award;
import com.fennomex.camera.lite.square.dialog.RewardDetailDialog;
import com.fennomex.camera.lite.square.presenter.MissionPresenter;
import com.fennomex.camera.lite.square.presenter.view.DemandMaterialListener;
import com.fennomex.camera.lite.utils.ClickUtils;

import org.uma.utils.DensityUtils;

import java.util.List;

public class MissionRewardView extends ConstraintLayout implements DemandMaterialListener, View.OnClickListener,
        RewardDetailDialog.OnClickCallback {

    private TextView descView;
    private LinearLayout rewardContainer;
    private MissionPresenter presenter;

    private String descText;
    /**
     * Border shown behind the placeholder; each tile swaps it for transBg once its image loads.
     */
    private Drawable borderBg;
    /**
     * Side of each tile in pixels (80dp), also the cap for a loaded image's size.
     */
    private int itemSize;
    private int itemMargin;
    boolean descExpanded;
    /**
     * Passed to the reward dialog; taken from the enable flag given to setRewards.
     */
    private boolean confirmVisible;
    private String fromSource;
    Drawable transBg;
    Context context;

    public MissionRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The tag is set in createRewardItem; a clicked view without an Award does nothing.
        Award award = (Award) v.getTag(R.id.square_mission_reward_item_view);
        if (award == null) {
            return;
        }
        RewardDetailDialog.show(context,award, confirmVisible, this);

        SquareEventLogger.logMissionDetailShow(presenter.getMission(),  "prize", fromSource);
    }

   
    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    @Override
    public void setPresent(MissionPresenter presenter) {
        this.presenter = presenter;
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.square_mission_reward_region_view, this);
        descView = findViewById(R.id.mission_reward_desc);
        // The description's click handling is delegated to a RewardDescClickListener built with
        // this view.
        descView.setOnClickListener(new RewardDescClickListener(this));
        rewardContainer = findViewById(R.id.mission_reward_container);
        itemSize = DensityUtils.dpToPx(context, 80);
        itemMargin = DensityUtils.dpToPx(context, 5);
        // Both backgrounds are loaded once, and the same two Drawable instances are set on every
        // tile.
        borderBg = this.context.getResources().getDrawable(R.drawable.square_reward_border_bg);
        transBg = this.context.getResources().getDrawable(R.drawable.square_reward_border_trans_bg);
    }

    /**
     * 创建奖励信息
     *
     * @param desc      奖励描述
     * @param awards    奖励信息
     */
    public void setRewards(String desc, @Nullable List<Award> awards, boolean confirmVisible) {
        // A null list leaves the existing tiles, description and confirmVisible untouched.
        if (awards == null) {
            return;
        }
        this.confirmVisible = confirmVisible;
        // Clearing first keeps repeated calls from appending a second row.
        rewardContainer.removeAllViews();

        descView.setText(desc);
        descText = desc;
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(descText);
            descView.setVisibility(VISIBLE);
            // Returns at once if already collapsed, so the line limit is only reset after an
            // expansion.
            setDescExpanded(false);
        } else {
            descView.setVisibility(GONE);
        }
        for (Award award : awards) {
            // Null entries are skipped, so the tile count can be smaller than the list size.
            if (award == null) {
                continue;
            }
            View itemView = createRewardItem(award);
            rewardContainer.addView(itemView);
        }
    }

    /**
     * 绘制单个奖励的信息
     */
    private View createRewardItem(Award award) {
        // Builds an itemSize square tile, vertically centred in the row with itemMargin at its
        // end, carrying the award as its click tag.
        FrameLayout itemContainer = new FrameLayout(context);
        LinearLayout.LayoutParams itemParams
                = new LinearLayout.LayoutParams(itemSize, itemSize);
        itemParams.gravity = Gravity.CENTER_VERTICAL;
        itemParams.setMarginEnd(itemMargin);
        itemContainer.setLayoutParams(itemParams);
        itemContainer.setBackground(borderBg);
        itemContainer.setTag(R.id.square_mission_reward_item_view, award);
        itemContainer.setOnClickListener(this);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        itemContainer.addView(imageView, new FrameLayout.LayoutParams(itemSize, itemSize));
        // The placeholder icon shows until Glide delivers the thumbnail.
        imageView.setImageDrawable(
                context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        // 使用glide进行图片的加载显示
        Glide.with(context).load(award.thumbnailUrl)
                .into(new ImageViewTarget<GlideDrawable>(imageView) {
                    @Override
                    protected void setResource(@Nullable GlideDrawable resource) {
                        // A null resource keeps the placeholder and the border background.
                        if (resource == null) {
                            return;
                        }
                        // 设置背景图片
                        imageView.setImageDrawable(resource);
                        itemContainer.setBackground(transBg);
                        FrameLayout.LayoutParams imgParam
                                = new FrameLayout.LayoutParams(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        // An image larger than the tile in either dimension gets an itemSize box
                        // and is scaled down inside it; for example, with itemSize 240px a 300x100
                        // image shows at 240x80, while a 100x100 image keeps its own size,
                        // centred.
                        if (resource.getIntrinsicWidth() > itemSize
                                || resource.getIntrinsicHeight() > itemSize) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            imgParam = new FrameLayout.LayoutParams(itemSize, itemSize);
                        }
                        imgParam.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(imgParam);
                    }
                });

        return itemContainer;
    }

    @Override
    public void onConfirm() {
        // The check applies only when the context is an Activity; any other context goes straight
        // to the presenter.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Without a presenter, confirming does nothing.
        if(presenter != null) {
            presenter.openMission(context,presenter.getMission());
        }
    }

    /**
     * 设置描述的展开和收缩
     */
    void setDescExpanded(boolean expanded) {
        // An empty descText forces the collapsed flag and leaves the view alone.
        if (TextUtils.isEmpty(descText)) {
            descExpanded = false;
            return;
        }
        if (expanded == descExpanded) {
            return;
        }
        if (expanded) {
            descView.setMaxLines(10);
        } else {
            descView.setMaxLines(2);
        }
        // The text is set again so the new line limit takes effect, then the view is redrawn.
        descView.setText(descText);
        invalidate();
        descExpanded = expanded;
    }

}
