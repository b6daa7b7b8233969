/*
 * A home screen promo card: it inflates a fixed layout, sizes the card from the screen width and
 * scales its banner image from the card width. Callers fill it through setters for title, summary,
 * button text, medal visibility and image, where the image is either a drawable resource or a
 * remote URL loaded with Glide. A tap anywhere on the card root goes to one IClickItemListener,
 * which may be set at any time or left null. All child lookups happen in the constructor, so the
 * setters can be called right after construction.
 */
package com.fennomex.camera.lite.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fennomex.camera.lite.graffiti.util.DensityUtils;
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation;
import com.fennomex.camera.lite.widget.ShadowHelper;

public class HomeActivityItemView extends FrameLayout {
    /**
     * Kept from the constructor and used for resources, dp conversion and the application context
     * given to Glide.
     */
    private Context context;
    private IClickItemListener clickListener;
    private ImageView itemImage;
    private TextView titleText;
    private TextView summaryText;
    private TextView joinButton;

    private ImageView medalBackground;
    private ImageView medalIcon;

    public HomeActivityItemView(@NonNull Context context) {
        this(context, null);
    }

    public HomeActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_square_activity_item_view, this);
        // Must run after inflation, because it looks up the child views by id in the inflated
        // layout.
        initViews();
    }

    private void initViews() {
        summaryText = findViewById(R.id.home_activity_item_summary_tv);
        itemImage = findViewById(R.id.home_activity_item_iv);
        titleText = findViewById(R.id.home_activity_item_title_tv);
        medalBackground = findViewById(R.id.home_activity_item_medal_bg);
        medalIcon = findViewById(R.id.home_activity_item_medal);
        joinButton = findViewById(R.id.home_activity_item_join_btn);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow gets an
        // explicit 8dp square before it is attached to the right of the button text.
        int drawableSize = DensityUtils.dp2px(context, 8.0f);
        Drawable drawable = context.getResources().getDrawable(R.drawable.home_store_more_arrow);
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        joinButton.setCompoundDrawables(null, null, drawable, null);

        RelativeLayout rootView = findViewById(R.id.home_square_item_root_view);
        // The card is the screen width minus 34dp: at 1080px wide and density 3, that is 1080 -
        // 102 = 978px. The layout params are written in the constructor, before the first layout
        // pass, so this size applies when the view is first measured.
        int activityItemWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 34.0f);
        rootView.getLayoutParams().width = activityItemWidth;
        ShadowHelper.setShadow(rootView, context.getResources().getDimensionPixelOffset(R.dimen.dimen_cardCornerRadius), context.getResources().getColor(R.color.home_shadow_color), DensityUtils.dp2px(context, 5.0f), 0, 0);

        // The listener is read at click time, so setting it after construction still works. With
        // no listener set, the tap is ignored.
        rootView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick();
            }
        });

        // Image takes about half the card width with a fixed aspect ratio
        ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
        // With a 978px card, the image is (int)(978 * 0.497) = 486px wide and (int)(486 * 0.747) =
        // 363px tall.
        layoutParams.width = (int) (activityItemWidth * 0.497f);
        layoutParams.height = (int) (layoutParams.width * 0.747f);

        // This rounded solid background shows behind the image until something is drawn. Its
        // corner matches the rounded transformation applied to loaded images.
        int corner = DensityUtils.dp2px(context, 8.0f);
        GradientDrawable placeholderBackground = new GradientDrawable();
        placeholderBackground.setShape(GradientDrawable.RECTANGLE);
        placeholderBackground.setColor(context.getResources().getColor(R.color.ksw_md_solid_normal));
        placeholderBackground.setCornerRadius(corner);
        itemImage.setBackground(placeholderBackground);
    }

    public void setButtonText(@StringRes int id) {
        joinButton.setText(id);
    }

    public void setClickItemListener(IClickItemListener listener) {
        this.clickListener = listener;
    }

    public void setItemContentView(@DrawableRes int id) {
        // Loading through the application context ties the request to the app's lifetime, not to
        // the hosting activity's.
        Glide.with(context.getApplicationContext())
                .load(id).transform(new CenterCrop(context.getApplicationContext()), new RoundedCornersTransformation(context.getApplicationContext(), 8)).into(itemImage);
    }

    public void setItemContentView(String url) {
        // Remote images cache their source data on disk and show the same placeholder while
        // loading and on failure. They are then center-cropped and rounded like local ones.
        Glide.with(getContext().getApplicationContext())
                .load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.store_item_placeholder)
                .error(R.drawable.store_item_placeholder)
                .transform(new CenterCrop(context.getApplicationContext()), new RoundedCornersTransformation(context.getApplicationContext(), 8))
                .into(itemImage);
    }

    /**
     * Hidden medal views use GONE, not INVISIBLE, so they take no space in the layout.
     */
    public void setMedalViewVisibility(boolean show) {
        if (show) {
            medalBackground.setVisibility(VISIBLE);
            medalIcon.setVisibility(VISIBLE);
        } else {
            medalBackground.setVisibility(GONE);
            medalIcon.setVisibility(GONE);
        }
    }

    public void setSummaryText(@StringRes int id) {
        summaryText.setText(id);
    }

    public void setTitleText(@StringRes int id) {
        titleText.setText(id);
    }

    public interface IClickItemListener {
        void onItemClick();
    }
}
