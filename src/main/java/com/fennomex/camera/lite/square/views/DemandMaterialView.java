/*
 * Shows a mission's required materials as a row of thumbnail cards with an optional description,
 * and opens MaterialDetailDialog at the material that was tapped. setMaterials rebuilds the row
 * each time it is called. Five or fewer materials each get a plain card; more than five show three
 * plain cards, a stacked card for the fourth, and a "more" item with the remaining count. Each
 * card's tag holds its 1-based position, which onClick turns into the dialog's 0-based index. The
 * presenter set through setPresent supplies the mission for the dialog's fallback text, the
 * analytics event and the share started from the dialog's confirm callback.
 */
package com.fennomex.camera.lite.square.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.bean.Material;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionPresenter;
import com.fennomex.camera.lite.square.presenter.contract.DemandMaterialListener;
import com.fennomex.camera.lite.square.dialog.MaterialDetailDialog;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.roundedImageView.RoundedImageView;
import org.uma.utils.DensityUtils;
import org.uma.utils.ListUtils;

import java.util.List;

public class DemandMaterialView extends ConstraintLayout implements DemandMaterialListener, View.OnClickListener,
        MaterialDetailDialog.OnClickCallback {

    private Context context;
    private MissionPresenter presenter;
    private TextView descView;
    private ViewGroup listContainer;
    /**
     * These are pixel values converted once in init from 2, 80 and 6 dp.
     */
    private int cornerRadius, imageSize, spacing;
    private boolean showMoreEnabled;
    /**
     * The list is held by reference, so later changes the caller makes to it are seen at the next
     * tap.
     */
    private List<Material> materials;
    private String fromSource;

    public DemandMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        cornerRadius = DensityUtils.dp2px(context, 2);
        imageSize = DensityUtils.dp2px(context, 80);
        spacing = DensityUtils.dp2px(context, 6);
        LayoutInflater.from(context).inflate(R.layout.square_demand_material_region_view, this);

        descView = findViewById(R.id.mission_demand_desc);
        listContainer = findViewById(R.id.demand_material_list_container);
    }

    /**
     * The card is added to the container here before it is returned. The image is imageSize square
     * and centre-cropped by Glide, with the placeholder icon shown while it loads and on error.
     */
    private View createCardItem(ViewGroup container, String coverUrl) {
        CardView cardWrapper = new CardView(context);
        cardWrapper.setCardElevation(0);
        cardWrapper.setCardBackgroundColor(Color.TRANSPARENT);
        cardWrapper.setRadius(cornerRadius);
        // This later colour call replaces the transparent one, so the placeholder background shows
        // under the image.
        cardWrapper.setCardBackgroundColor(getResources().getColor(R.color.square_placeholder_icon_bg));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMarginEnd(spacing);
        container.addView(cardWrapper, params);

        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cardWrapper.addView(cover, new ViewGroup.LayoutParams(imageSize, imageSize));
        Glide.with(context)
                .load(coverUrl)
                .placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                .error(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                .dontAnimate()
                .centerCrop()
                .into(cover);
        return cardWrapper;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the host activity is finishing or destroyed, so no dialog is
        // opened on a dead window.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (!ClickUtils.canClick()) {
            return;
        }
        if (ListUtils.isEmpty(materials)) {
            return;
        }
        // Tags hold 1-based positions, so tapping the second card (tag 2) opens the dialog at
        // index 1. The "more" item's tag of -1 reaches the dialog as -2.
        int idx = (int) v.getTag();

        MaterialDetailDialog dialog = MaterialDetailDialog.show(context, materials, idx - 1, showMoreEnabled, this);

        if (presenter != null) {
            Mission mission = presenter.getMission();
            if (mission != null) {
                dialog.setFallbackDesc(mission.name);
            }
            // This is logged even when the mission is null; the logger then records "-1".
            SquareEventLogger.logMissionDetailShow(presenter.getMission(), "material", fromSource);
        }
    }

    public void setFromSource(String from) {
        this.fromSource = from;
    }

    @Override
    public void setPresent(MissionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null list leaves the current row and state untouched. An empty list clears the row and
     * adds no items.
     */
    public void setMaterials(String desc, List<Material> materials, boolean showMore) {
        if (materials == null) {
            return;
        }
        this.materials = materials;
        this.showMoreEnabled = showMore;

        listContainer.removeAllViews();

        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        } else {
            descView.setVisibility(GONE);
        }

        // The list size here includes null entries. With exactly 5 materials there are 5 plain
        // cards; with 6, the overflow layout is used.
        boolean hasMore = this.materials.size() > 5;

        int index = 0;
        for (Material m : this.materials) {
            if (m == null) {
                continue;
            }
            // index counts only non-null materials, so it is each shown item's 1-based position.
            index++;
            if (!hasMore || index < 4) {
                View itemWrapper = createCardItem(listContainer, m.thumbnailUrl);
                itemWrapper.setTag(index);
                itemWrapper.setOnClickListener(this);
            } else {
                View itemWrapper = createOverlappingItem(listContainer, m.thumbnailUrl);
                itemWrapper.setTag(index);
                itemWrapper.setOnClickListener(this);
                // materials.size() - 5 + 1 equals size - 4, the number of items after the four
                // drawn; with 8 materials the label shows 4. The loop then stops, so no further
                // items are added.
                View more = createMoreItem(listContainer, materials.size() - 5 + 1);
                more.setTag(-1);
                more.setOnClickListener(this);
                break;
            }
        }
    }

    private View createOverlappingItem(ViewGroup container, String coverUrl) {
        FrameLayout itemWrapper = new FrameLayout(context);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        itemLayoutParams.setMarginEnd(spacing);
        itemWrapper.setLayoutParams(itemLayoutParams);

        // Layers are added back to front: backLayer (72 dp, 20 dp in), then middleLayer (77 dp, 9 dp in), then
        // the 80 dp cover at the left edge. Their right edges sit at 92, 86 and 80 dp, so each
        // back layer shows a 6 dp strip behind the one in front.
        View backLayer = new View(context);
        backLayer.setBackground(context.getResources().getDrawable(R.drawable.square_overlapping_level_2_bg));
        int backMargin = DensityUtils.dp2px(context, 20);
        int backSize = DensityUtils.dp2px(context, 72);
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(backSize, backSize);
        backParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        backParams.leftMargin = backMargin;
        itemWrapper.addView(backLayer, backParams);

        View middleLayer = new View(context);
        middleLayer.setBackground(context.getResources().getDrawable(R.drawable.square_overlapping_level_1_bg));
        int middleMargin = DensityUtils.dp2px(context, 9);
        int middleSize = DensityUtils.dp2px(context, 77);
        FrameLayout.LayoutParams middleParams = new FrameLayout.LayoutParams(middleSize, middleSize);
        middleParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        middleParams.leftMargin = middleMargin;
        itemWrapper.addView(middleLayer, middleParams);

        final RoundedImageView cover = new RoundedImageView(context);
        cover.setCornerRadius(cornerRadius);
        cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cover.setBackgroundColor(getResources().getColor(R.color.square_placeholder_icon_bg));
        FrameLayout.LayoutParams coverLayoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        coverLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        itemWrapper.addView(cover, coverLayoutParams);
        // The wrapper is added to the container only after its three layers are in place.
        container.addView(itemWrapper);

        Glide.with(context)
                .load(coverUrl)
                .placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                .error(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                .dontAnimate()
                .centerCrop()
                .into(cover);
        return itemWrapper;
    }

    /**
     * 素材超过5个时，在列表末尾显示剩余数量和"查看更多"的item
     */
    private View createMoreItem(ViewGroup container, int size) {
        // This adds itself to listContainer rather than to the container argument; its only caller
        // passes listContainer, so the two are the same.
        LinearLayout itemWrapper = new LinearLayout(context);
        itemWrapper.setOrientation(LinearLayout.VERTICAL);
        int ml = DensityUtils.dp2px(context, 6);
        int mr = DensityUtils.dp2px(context, 16);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMarginStart(ml);
        itemLayoutParams.setMarginEnd(mr);
        itemLayoutParams.gravity = Gravity.CENTER;
        itemWrapper.setLayoutParams(itemLayoutParams);

        TextView amount = new TextView(context);
        amount.setTextColor(0xffffc600);
        amount.setTextSize(14);
        amount.setGravity(Gravity.CENTER);
        amount.setText(String.format(context.getResources().getString(R.string.square_more_count), size));
        LinearLayout.LayoutParams amountLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        itemWrapper.addView(amount, amountLayoutParams);

        TextView clickMore = new TextView(context);
        clickMore.setTextColor(0xffffc600);
        clickMore.setTextSize(14);
        clickMore.setGravity(Gravity.CENTER);
        clickMore.setText(getResources().getString(R.string.square_click_more) + " >");
        LinearLayout.LayoutParams clickMoreLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clickMoreLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        itemWrapper.addView(clickMore, clickMoreLayoutParams);
        listContainer.addView(itemWrapper);
        return itemWrapper;
    }

    /**
     * The id from the dialog is not used. Confirming shares the presenter's current mission, and
     * does nothing when no presenter is set.
     */
    @Override
    public void onConfirm(long id) {
        if (presenter != null) {
            presenter.shareMission(context, presenter.getMission());
        }
    }
}
