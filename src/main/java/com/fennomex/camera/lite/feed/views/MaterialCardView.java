/*
 * Feed card for one MaterialItem: an author row, a banner whose aspect ratio comes from the item,
 * a keyword label, a coin prize, and a like count with avatars. bindData fills all of it. Each tap
 * then flows through onClick into the FeedActionHandler set by setPresent, and into
 * SquareEventLogger with position and container as stat fields. Banner taps use doubleTapArmed and
 * a 400 ms delayed runnable to tell a double tap, which likes with a one-off Lottie view, from a
 * single tap. The more button builds a popup whose item index onMenuItemClick maps to delete or
 * report.
 */
package com.fennomex.camera.lite.feed.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.feed.R;
import com.fennomex.camera.lite.feed.callback.FeedListener;
import com.fennomex.camera.lite.feed.presenter.FeedActionHandler;
import com.fennomex.camera.lite.feed.track.FeedTrackHelper;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.square.views.ProfilePictureAssembleView;
import com.fennomex.camera.lite.ugc.bean.User;
import com.fennomex.camera.lite.ugc.util.CountFormatter;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.PopupMenuHelper;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import org.uma.g.b_2;

public class MaterialCardView extends ConstraintLayout implements View.OnClickListener, PopupMenuHelper.MenuClickCallback, FeedListener {
    Context context;

    /**
     * Item last bound; setLike changes its liked flag in place, and every click path reads it.
     */
    MaterialItem material;

    private View authorContainer;

    private ImageView authorPhoto;

    private TextView authorName;

    private ViewGroup bannerContainer;

    ImageView bannerView;

    private TextView keywordView;

    private View coinContainer;

    private TextView coinPrize;

    private View likeTimesContainer;

    private ProfilePictureAssembleView likeUserPhoto;

    private TextView likeTimesText;

    ImageView likeButton;

    LottieAnimationView likeAnimView;

    /**
     * Side length of each double-tap Lottie view, set at the end of initViews and read by
     * createLikeAnim.
     */
    private int likeAnimSize;

    /**
     * Last menu built by showMoreMenu; bindData and onMenuItemClick dismiss it when it is showing.
     */
    private PopupWindow popupWindow;

    /**
     * One listener instance shared by every banner request made in loadBanner.
     */
    private RequestListener<String, GlideDrawable> bannerLoadListener = new CardImageListener(this);

    private String fromSource;

    private Runnable hideLikeRunnable = new HideLikeRunnable(this);

    /**
     * Set by a first banner tap, which also posts hideLikeRunnable 400 ms out. A banner tap while
     * it is set counts as a double tap, cancels that runnable and clears the flag.
     */
    boolean doubleTapArmed;

    /**
     * Receives share, apply, report, like and canLike calls. setLike and onDoubleTapLike call
     * canLike on it directly, so setPresent must run before the like button or a banner double tap
     * is used.
     */
    FeedActionHandler actionHandler;

    ConfirmDialog confirmDialog;

    /**
     * Passed as a string into every stat event this card logs.
     */
    int position;

    public MaterialCardView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Each call makes a fresh view, centred and likeAnimSize square, so back-to-back double taps
     * each get their own animation. onDoubleTapLike adds it to bannerContainer and attaches a
     * LikeAnimEndListener.
     */
    private LottieAnimationView createLikeAnim() {
        LottieAnimationView animationView = new LottieAnimationView(context);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(likeAnimSize, likeAnimSize);
        param.gravity = Gravity.CENTER;
        animationView.setAnimation(com.fennomex.camera.lite.square.R.raw.square_lottie_anim_double_like_it);
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setLayoutParams(param);
        return animationView;
    }

    /**
     * Writes a ConstraintLayout dimensionRatio string such as "h,1:1" onto the banner container;
     * null or empty input keeps the current ratio. The cast needs the container's parent to be a
     * ConstraintLayout.
     */
    public void setBannerRatio(String ratio) {
        if (!TextUtils.isEmpty(ratio)) {
            ConstraintLayout.LayoutParams params = (LayoutParams) bannerContainer.getLayoutParams();
            params.dimensionRatio = ratio;
            bannerContainer.setLayoutParams(params);
        }
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.feed_material_card_view, this);
        setPadding(0, b_2.a(context, 4.0F), 0, b_2.a(context, 12.0F));
        authorContainer = findViewById(R.id.author_container);
        authorPhoto = (ImageView) findViewById(R.id.author_photo);
        authorName = (TextView) findViewById(R.id.author_name);
        bannerContainer = (ViewGroup) findViewById(R.id.material_banner_container_view);
        bannerView = (ImageView) findViewById(R.id.material_banner_view);
        keywordView = (TextView) findViewById(R.id.classic_keyword);
        coinContainer = findViewById(R.id.coin_container);
        coinPrize = (TextView) findViewById(R.id.coin_prize);

        likeButton = (ImageView) findViewById(R.id.like_btn);
        likeAnimView = (LottieAnimationView) findViewById(com.fennomex.camera.lite.square.R.id.like_anim_view);
        likeTimesContainer = findViewById(com.fennomex.camera.lite.square.R.id.like_times_container);
        likeUserPhoto = (ProfilePictureAssembleView) findViewById(com.fennomex.camera.lite.square.R.id.like_user_photo);
        likeTimesText = (TextView) findViewById(com.fennomex.camera.lite.square.R.id.like_user_times);

        // Banner container, author row, share, more, apply and keyword all share onClick, which
        // tells them apart by view id.
        findViewById(R.id.material_banner_container_view).setOnClickListener(this);
        findViewById(R.id.author_container).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        findViewById(R.id.more_btn).setOnClickListener(this);
        findViewById(R.id.apply_btn).setOnClickListener(this);
        findViewById(R.id.classic_keyword).setOnClickListener(this);
        likeButton.setOnClickListener(this);

        likeAnimSize = b_2.a(context, 100.0F);
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stat field set by setContainer and passed into every logged event.
     */
    String container;

    public void setPresent(FeedActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    /**
     * A null item is ignored and keeps the previous binding. Otherwise each section is rebuilt
     * from the item, so a recycled card overwrites the values of its last material.
     */
    public void bindData(MaterialItem item) {
        if (item == null) {
            return;
        }
        this.material = item;
        // A card its delete hid (ConfirmDialogListener) is reused for another material.
        setVisibility(VISIBLE);

        User user = item.getUser();
        // The author row shows only when user, avatar URL and name are all present. The name is
        // cleared on hide so the last author's name is not kept.
        if (user == null || TextUtils.isEmpty(user.headUrl) || TextUtils.isEmpty(user.name)) {
            authorName.setText("");
            authorContainer.setVisibility(GONE);
        } else {
            authorContainer.setVisibility(VISIBLE);
            authorName.setText(user.name);
            // Placeholder and error share one drawable, and dontAnimate skips Glide's fade when a
            // recycled card swaps avatars.
            Glide.with(context).load(user.headUrl)
                    .placeholder(com.fennomex.camera.lite.square.R.drawable.profile_photo_place_holder)
                    .error(com.fennomex.camera.lite.square.R.drawable.profile_photo_place_holder).dontAnimate().into(authorPhoto);
        }

        String bannerUrl = item.getBannerUrl();
        double imageRatio = item.getImageRatio();
        loadBanner(bannerUrl, imageRatio);

        if (!TextUtils.isEmpty(item.getKeyword())) {
            keywordView.setText(item.getKeyword());
            keywordView.setVisibility(View.VISIBLE);
        } else {
            keywordView.setVisibility(View.GONE);
        }

        // The coin row needs credits enabled and a positive prize; a zero or negative prize hides
        // it.
        if (CreditManager.isCreditEnabled() && item.getCoinPrize() > 0) {
            coinContainer.setVisibility(VISIBLE);
            coinPrize.setText(String.valueOf(item.getCoinPrize()));
        } else {
            coinContainer.setVisibility(GONE);
        }

        // Closes a menu opened for the previous material before the card shows the new one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        updateLikeState(material);
    }

    /**
     * The icon follows isLiked. A count of 1 fills the singular string with the plain number, and
     * larger counts fill the plural string via CountFormatter.format. Zero or below hides the
     * whole row, avatars included, and a null item changes nothing.
     */
    public void updateLikeState(MaterialItem item) {
        if (item == null) {
            return;
        }
        likeButton.setImageDrawable(item.isLiked() ? context.getResources().getDrawable(com.fennomex.camera.lite.square.R.drawable.square_moment_like) : context.getResources().getDrawable(com.fennomex.camera.lite.square.R.drawable.square_moment_dislike));
        if (item.getLikeCount() > 0) {
            if (item.getLikeCount() == 1) {
                String like = String.format(context.getResources().getString(com.fennomex.camera.lite.square.R.string.square_moment_one_like_time), String.valueOf(item.getLikeCount()));
                likeTimesText.setText(like);
            } else {
                String like = String.format(context.getResources().getString(com.fennomex.camera.lite.square.R.string.square_moment_like_times), CountFormatter.format(item.getLikeCount()));
                likeTimesText.setText(like);
            }
            likeUserPhoto.setUsers(item.getLikeUsers());
            likeTimesContainer.setVisibility(View.VISIBLE);
        } else {
            likeTimesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the banner ratio, paints the placeholder look, then starts the Glide load. Only ratios
     * above 1 pass the check: 1.5 gives 1 / 1.5 ≈ 0.67, inside (0, 1), so the string is "h,1.5:1".
     * An input of 0.8 gives 1.25 and 1.0 gives exactly 1, and both fall back to "h,1:1".
     */
    private void loadBanner(String bannerUrl, double imageRatio) {
        if (imageRatio > 0) {//有确定的比例
            double fRatio = 1 / imageRatio;
            if (fRatio > 0 && fRatio < 1) {//描述正确
                // The double is concatenated in its Java string form, so 2.0 becomes "h,2.0:1".
                String ratioStr = "h," + imageRatio + ":1";
                setBannerRatio(ratioStr);
            } else {//描述错误
                setBannerRatio("h,1:1");
            }
        } else {//没有确定比例，先用1:1
            setBannerRatio("h,1:1");
        }
        // Colour, drawable and scale type are reset first so a recycled card does not show the old
        // banner while the new one loads.
        bannerView.setBackgroundColor(context.getResources().getColor(R.color.square_placeholder_icon_bg));
        bannerView.setImageDrawable(context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // SOURCE keeps the downloaded original in Glide's disk cache, and bannerLoadListener is
        // notified of success or failure.
        Glide.with(context).load(bannerUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(bannerLoadListener)
                .placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail)
                .into(bannerView);
    }

    // a missing drawable or one without a valid size also counts as unusual
    boolean isUnusualRatio(Drawable drawable) {
        if (drawable != null) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w > 0 && h > 0) {
                // Usual means width/height within [0.75, 1.34]: 400x300 gives 1.33 and returns
                // false, 1000x700 gives 1.43 and returns true, and 300x500 gives 0.6 and returns
                // true.
                float ratio = (float) w / h;
                if (!(ratio > 1.34f) && !(ratio < 0.75f)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every branch except a second banner tap returns early when ClickUtils.isValidClick() is
        // false.
        int id = v.getId();
        if (id == R.id.share_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            FeedActionHandler actionEventHandler = actionHandler;
            // Logged only when both handler and material exist; apply, by contrast, logs whenever
            // a material is bound.
            if (actionEventHandler != null && material != null) {
                actionEventHandler.share(context, material);
                SquareEventLogger.logFlowCardWithFlag("share", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
            }
        } else if (id == R.id.more_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            showMoreMenu(v);
        } else if (id == R.id.apply_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            FeedActionHandler actionEventHandler = actionHandler;
            if (actionEventHandler != null && material != null) {
                actionEventHandler.apply(context, material);
            }
            if (material != null) {
                SquareEventLogger.logFlowCardWithFlag("button", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
            }
        } else if (id == R.id.author_container) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            if (material != null) {
                SquareEventLogger.logFlowCardWithFlag("head_portrait", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
            }
        } else if (id == R.id.material_banner_container_view) {
            // The second tap skips isValidClick, so that check cannot reject a quick follow-up.
            // Example: a tap at 0 ms arms the flag and posts hideLikeRunnable for 400 ms; a tap at
            // 250 ms removes the runnable, likes through onDoubleTapLike and disarms.
            if (doubleTapArmed) {
                removeCallbacks(hideLikeRunnable);
                onDoubleTapLike(true);
                doubleTapArmed = false;
            } else {
                if (!ClickUtils.isValidClick()) {
                    return;
                }
                doubleTapArmed = true;
                postDelayed(hideLikeRunnable, 400);
            }

        } else if (id == R.id.classic_keyword) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            if (material != null) {
                SquareEventLogger.logFlowCardWithFlag("label", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
            }
        } else if (id == com.fennomex.camera.lite.square.R.id.like_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            // Toggles from the stored state with the animated path; a material must already be
            // bound here.
            setLike(!material.isLiked(), true);
        }
    }

    /**
     * A double tap only ever likes. setLike(true, false) returns early if the item is already
     * liked, but the large animation still plays when canLike holds. When canLike is false, no
     * animation view is added and setLike handles the rest.
     */
    private void onDoubleTapLike(boolean dbClick) {
        if (!dbClick) {
            return;
        }
        // Logged before the like check, so repeat double taps on an already liked card are still
        // counted.
        SquareEventLogger.logFlowCardWithFlag("like_dblclick", String.valueOf(material.getStatId()), String.valueOf(material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(material), String.valueOf(this.position), material.getStatTag(), this.container);
        if (!actionHandler.canLike(context)) {
            setLike(true, false);
            return;
        } else {
            LottieAnimationView likeAnim = createLikeAnim();
            bannerContainer.addView(likeAnim);
            likeAnim.addAnimatorListener(new LikeAnimEndListener(this, likeAnim));
            likeAnim.playAnimation();
            setLike(true, false);
        }
    }

    /**
     * Updates the item's liked flag before any view work. It does nothing if no material is bound
     * or the flag already equals like, so repeated calls do not notify the handler again. When
     * canLike is false, the handler hears of the change and the like icon and count are left as
     * they were.
     */
    private void setLike(boolean like, boolean animated) {
        if (material == null) {
            return;
        }
        if (material.isLiked() == like) {
            return;
        }
        material.setILike(like);
        if (!actionHandler.canLike(context)) {
            FeedActionHandler actionEventHandler = actionHandler;
            if (actionEventHandler != null && material != null) {
                actionEventHandler.onLikeChanged(material, like);
            }
            return;
        }
        if (animated) {
            if (like) {
                likeAnimView.setAnimation(com.fennomex.camera.lite.square.R.raw.square_lottie_anim_like_it);
            } else {
                likeAnimView.setAnimation(com.fennomex.camera.lite.square.R.raw.square_lottie_anim_dislike_it);
            }
            // A running clip is cancelled so the newly set clip starts from its beginning.
            if (likeAnimView.isAnimating()) {
                likeAnimView.cancelAnimation();
            }
            likeAnimView.playAnimation();
            // The animated path does not call updateLikeState here; only the non-animated branch
            // refreshes the like views at once.
            likeAnimView.addAnimatorListener(new LikeAnimListener(this));
            SquareEventLogger.logFlowCardWithFlag("like", String.valueOf(material.getStatId()), String.valueOf(material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(material), String.valueOf(this.position), material.getStatTag(), this.container);
        } else {
            updateLikeState(material);
        }
        // Runs after both view paths, so the handler is told of every change that got past the
        // early returns.
        FeedActionHandler actionEventHandler = actionHandler;
        if (actionEventHandler != null) {
            actionEventHandler.onLikeChanged(material, like);
        }
    }

    /**
     * Builds the more popup above or below the anchor and logs a "report" event each time it is
     * built.
     */
    private void showMoreMenu(View anchorView) {
        if (material == null) {
            return;
        }
        // Owner menus list two rows and use 80 rather than 40 as the room needed above the anchor.
        int vertcialOffset = b_2.a(material.isMine() ? context : context, material.isMine() ? 80 : 40);
        int styleId = 2;
        int[] anchorPos = new int[2];
        anchorView.getLocationOnScreen(anchorPos);
        int[] parentPos = new int[2];
        ((View) getParent()).getLocationOnScreen(parentPos);
        // enough room above the anchor
        if (anchorPos[1] - vertcialOffset > parentPos[1]) {
            // Example in screen coordinates: anchor top 600, offset 200, parent top 100 gives 600
            // - 200 = 400 > 100, so style 1. With an anchor top of 250, the style stays 2.
            styleId = 1;
        }
        int[] menustringresid;
        int[] icons;
        // Item order matters: onMenuItemClick treats index 0 as delete only for the owner.
        // Every other index, and index 0 for others, is report.
        if (material.isMine()) {
            menustringresid = new int[]{com.fennomex.camera.lite.square.R.string.square_moment_delete_title, com.fennomex.camera.lite.square.R.string.square_moment_report_title};
            icons = new int[]{com.fennomex.camera.lite.square.R.drawable.square_moment_delete_icon, com.fennomex.camera.lite.square.R.drawable.square_moment_report_icon};
        } else {
            menustringresid = new int[]{com.fennomex.camera.lite.square.R.string.square_moment_report_title};
            icons = new int[]{com.fennomex.camera.lite.square.R.drawable.square_moment_report_icon};
        }
        PopupMenuHelper.Builder builder = PopupMenuHelper.with(anchorView);
        builder.setIcons(icons);
        builder.setTitles(menustringresid);
        builder.setDirection(styleId);
        builder.setCallback(this);
        popupWindow = builder.build();

        if (material != null) {
            SquareEventLogger.logFlowCardWithFlag("report", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
        }
    }

    /**
     * The popup is closed first, and a missing material or handler then ends the call. Owner index
     * 0 opens the delete confirmation; any other case reports.
     */
    @Override
    public void onMenuItemClick(int position) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (material == null || actionHandler == null) {
            return;
        }
        if (material.isMine() && position == 0) {
            confirmDialog = ConfirmDialog.newInstance(context,
                    context.getResources().getString(com.fennomex.camera.lite.square.R.string.edit_delete),
                    context.getResources().getString(com.fennomex.camera.lite.square.R.string.square_moment_delete_warning_dialog_title),
                    8,
                    context.getResources().getString(com.fennomex.camera.lite.square.R.string.cancel),
                    context.getResources().getString(com.fennomex.camera.lite.square.R.string.confirm),
                    true, true);
            confirmDialog.setOnActionListener(new ConfirmDialogListener(this));
            confirmDialog.setCancelable(true);
            // Showing needs a FragmentActivity's fragment manager; with any other context the
            // dialog is not shown, though the delete event below is still logged.
            if (context instanceof FragmentActivity) {
                confirmDialog.show(((FragmentActivity) context).getSupportFragmentManager(), null);
            }
            SquareEventLogger.logFlowCardWithFlag("delete", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
        } else {
            actionHandler.report(getContext(), material);
            SquareEventLogger.logFlowCardWithFlag("report", String.valueOf(material.getStatId()), String.valueOf(this.material.getId()), "material", FeedTrackHelper.FeedTrackParams.buildStatParam(this.material), String.valueOf(this.position), material.getStatTag(), this.container);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFeedEvent(int eventType, Object message) {

    }
}
