/*
 * Renders one post card in a feed: author header, a banner sized from the post's aspect ratio,
 * mission label and join button, tags and a like summary. Taps on these go to a
 * SquareActionListener proxy and to analytics events. bind fills every part from an Artifact and
 * ends with updateLikeState. loadBanner sets the banner's constraint ratio and placeholder, then
 * hands the image load to MomentCardImageListener, which picks the scale type through
 * isExtremeRatio. A single banner tap waits 400 ms to see whether a second tap follows, and a
 * second tap in that window becomes a like. Likes change artifact.iLike in place and then notify
 * the proxy, and the more button builds a popup menu whose choices come back through
 * onMenuItemClick.
 */
package com.fennomex.camera.lite.square.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.l.camera.lite.business.tag.TagBean;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.analytics.AnalyticsTracker;
import com.fennomex.camera.lite.square.bean.Artifact;
import com.fennomex.camera.lite.square.proxy.SquareActionListener;
import com.fennomex.camera.lite.square.views.adapter.TagAdapter;
import com.fennomex.camera.lite.ugc.utils.CountFormatter;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.PopupMenuHelper;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import com.fennomex.camera.lite.widget.FlowTagLayout;

import org.uma.utils.DensityUtils;

import java.util.List;

public class MomentCardView extends ConstraintLayout implements View.OnClickListener, PopupMenuHelper.MenuClickCallback {

    /**
     * context and bannerView are set once in initViews and are read directly by
     * MomentCardImageListener.
     */
    Context context;
    ImageView bannerView;
    ImageView likeButton;
    private ImageView shareButton;
    Artifact artifact;
    SquareActionListener proxy;
    private ImageView authorPhoto;
    private TextView authorName;
    private ImageView moreButton;
    private ViewGroup bannerContainer;
    private TextView joinButton;
    private View likeTimesContainer;
    private ProfilePictureAssembleView likeUserPhoto;
    private TextView likeUserTimes;
    private TextView missionKeyword;
    private PopupWindow popupWindow;
    private int heartSize;
    LottieAnimationView likeAnimView;
    String container;
    private FlowTagLayout tagLayout;
    /**
     * One listener instance serves every banner load of this card.
     */
    private RequestListener<String, GlideDrawable> imageListener = new MomentCardImageListener(this);
    /**
     * Posted 400 ms after a first banner tap, and removed if a second tap arrives in that window.
     */
    private Runnable singleClickRunnable = new TextEditorWatcher(this);
    private String source;
    int position;
    /**
     * Set by a first banner tap; a second tap while it is set counts as a double tap and clears
     * it.
     */
    boolean waitingDoubleTap;


    public MomentCardView(Context context) {
        this(context, null);
    }

    public MomentCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // initViews must run first, because it sets this.context and bannerContainer, which this
        // line and setBannerRatio dereference. A missing bcvDimensionRatio attribute gives null,
        // which setBannerRatio ignores.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.MomentCardView, 0, 0);
        String bannerRatio = typedArray.getString(R.styleable.MomentCardView_bcvDimensionRatio);
        typedArray.recycle();
        setBannerRatio(bannerRatio);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.square_user_moment_item_view, this);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        context = getContext();
        setPadding(0, DensityUtils.dpToPx(context, 4.0F), 0, DensityUtils.dpToPx(context, 12.0F));

        // Side length in pixels of each double-tap heart animation view.
        heartSize = DensityUtils.dpToPx(context, 100.0F);

        authorPhoto = findViewById(R.id.author_photo);
        authorName = findViewById(R.id.author_name);

        bannerView = findViewById(R.id.moment_banner_view);
        likeButton = findViewById(R.id.like_btn);
        shareButton = findViewById(R.id.share_btn);
        moreButton = findViewById(R.id.more_btn);
        joinButton = findViewById(R.id.join_btn);
        likeTimesContainer = findViewById(R.id.like_times_container);
        likeUserPhoto = findViewById(R.id.like_user_photo);
        likeUserTimes = findViewById(R.id.like_user_times);
        missionKeyword = findViewById(R.id.mission_keyword);
        likeAnimView = findViewById(R.id.like_anim_view);
        tagLayout = findViewById(R.id.tf_tag);
        bannerContainer = findViewById(R.id.moment_banner_container_view);

        findViewById(R.id.author_container).setOnClickListener(this);
        bannerView.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        missionKeyword.setOnClickListener(this);
    }

    public void bind(Artifact artifact) {

        // A null artifact leaves the card showing whatever it was last bound to.
        if (artifact == null) {
            return;
        }
        this.artifact = artifact;

        // With no author, the photo and name views are left unchanged.
        if (artifact.author != null) {
            Glide.with(context).load(artifact.author.headUrl).placeholder(R.drawable.profile_photo_place_holder).error(R.drawable.profile_photo_place_holder).dontAnimate().into(authorPhoto);
            authorName.setText(artifact.author.name);
        }


        String imageUrl;
        // Prefers the high-density image; TextUtils.isEmpty treats null and "" alike, so either
        // one falls back to the thumbnail.
        if (!TextUtils.isEmpty(artifact.highDensityUrl)) {
            imageUrl = artifact.highDensityUrl;
        } else {
            imageUrl = artifact.thumbnailUrl;
        }

        loadBanner(imageUrl, artifact.whRatio);

        if (artifact.mission == null || TextUtils.isEmpty(artifact.mission.name)) {
            missionKeyword.setVisibility(View.GONE);
        } else {
            missionKeyword.setText(artifact.mission.name);
            missionKeyword.setVisibility(View.VISIBLE);
        }
        // Same rule joinMission uses: state 1, or missions that allow joining after the end. With
        // no mission the join button is hidden.
        if (artifact.mission != null) {
            boolean showJoin = artifact.mission.state == 1
                    || artifact.mission.joinAfterEnd;
            joinButton.setVisibility(showJoin ? View.VISIBLE : View.GONE);
        } else {
            joinButton.setVisibility(View.GONE);
        }

        // Closes a menu left open from before this bind.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        List<TagBean> keys = artifact.getTagBeans();
        // A fresh TagAdapter is built on every bind, and a null or empty tag list hides the tag
        // row.
        if (keys != null && keys.size() > 0) {
            tagLayout.setVisibility(VISIBLE);
            TagAdapter tagAdapter = new TagAdapter(context);
            tagAdapter.setTags(keys);
            tagLayout.setTagAdapter(tagAdapter);
        } else {
            tagLayout.setVisibility(GONE);
        }

        // The like icon, count and liker photos are drawn last, from the same artifact.
        updateLikeState(this.artifact);
    }

    public void updateLikeState(Artifact artifact) {
        if(artifact == null) {
            return;
        }
        // The icon follows artifact.iLike, the flag that setLiked changes in place.
        likeButton.setImageDrawable(artifact.iLike?context.getResources().getDrawable(R.drawable.square_moment_like)
        :context.getResources().getDrawable(R.drawable.square_moment_dislike));

        if (artifact.likeTimes > 0) {
            // Exactly one like uses the singular string with "1", and larger counts go through
            // CountFormatter and the plural string. A zero or negative count hides the whole row.
            if (artifact.likeTimes == 1) {
                likeUserTimes.setText(String.format(context.getResources().getString(R.string.square_moment_one_like_time), String.valueOf(artifact.likeTimes)));
            } else {
                String likeTimes = CountFormatter.format(artifact.likeTimes);
                String text = String.format(context.getResources().getString(R.string.square_moment_like_times), likeTimes);
                likeUserTimes.setText(text);
            }

            likeUserPhoto.setUsers(artifact.likePeoples);

            likeTimesContainer.setVisibility(VISIBLE);
        } else {
            likeTimesContainer.setVisibility(GONE);
        }
    }

    private void loadBanner(String imageUrl, double whRatio) {
        // The ratio uses ConstraintLayout's "h,W:H" form, so the height follows the width.
        // Landscape images keep their shape: whRatio 1.5 gives hwRatio 0.67 and "h,1.5:1".
        // Portrait, exactly square, zero and negative ratios all get "h,1:1"; for example, whRatio
        // 0.5 gives hwRatio 2, which fails the < 1 test.
        if(whRatio > 0) {
            double hwRatio = 1.0 / whRatio;
            if(hwRatio > 0 && hwRatio < 1) setBannerRatio("h," + whRatio + ":1");
            else setBannerRatio("h,1:1");
        } else {
            setBannerRatio("h,1:1");
        }

        // The placeholder look is set before the request; MomentCardImageListener restores it on
        // failure and replaces it on success.
        bannerView.setBackgroundColor(context.getResources().getColor(R.color.square_placeholder_icon_bg));

        bannerView.setImageDrawable(context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // SOURCE caches the downloaded original on disk rather than resized copies.
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(imageListener).placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail).into(bannerView);
    }

    public void setBannerRatio(String ratio) {
        // A null or empty ratio keeps the current one. The cast is to
        // ConstraintLayout.LayoutParams, so bannerContainer must sit directly in a
        // ConstraintLayout.
        if (!TextUtils.isEmpty(ratio)) {
            LayoutParams bannerParams = (LayoutParams) bannerContainer.getLayoutParams();
            bannerParams.dimensionRatio = ratio;
            bannerContainer.setLayoutParams(bannerParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind are ignored, and an open more-menu is closed on any click.
        if(this.artifact == null) {
            return;
        }
        int viewId = v.getId();

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if (viewId == R.id.moment_banner_view) {// banner single or double click
            // A second tap inside the 400 ms window cancels the pending single-tap runnable and
            // becomes a like. This tap is not passed through ClickUtils, so a fast double tap is
            // not throttled.
            if(waitingDoubleTap) {
                removeCallbacks(singleClickRunnable);
                handleDoubleTapLike(true);
                waitingDoubleTap = false;
            } else {
                if (!ClickUtils.isClickAllowed()) {
                    return; //fast click
                }
                // The first tap only opens the double-tap window; singleClickRunnable runs after
                // 400 ms if no second tap comes.
                waitingDoubleTap = true;
                postDelayed(singleClickRunnable, 400); //wait response double click
            }
        } else if (viewId == R.id.like_btn) {
            if (!ClickUtils.isClickAllowed()) {
                return; //fast click
            }
            // The button toggles between liked and unliked and plays the click animation.
            boolean isLiked = !artifact.iLike;
            setLiked(isLiked, true);
        } else if (viewId == R.id.share_btn) {
            if (!ClickUtils.isClickAllowed()) {
                return; //fast click
            }
            share(artifact);
        } else if (viewId == R.id.more_btn) {
            if (!ClickUtils.isClickAllowed()) {
                return; //fast click
            }
            showMoreMenu(v);
        } else if (viewId == R.id.join_btn) {
            if (!ClickUtils.isClickAllowed()) {
                return; //fast click
            }
            joinMission();
        } else if (viewId == R.id.author_container) {
            if (!ClickUtils.isClickAllowed()) {
                return; //fast click
            }

            // A tap on the author header only records an analytics event here.
            AnalyticsTracker.logFlowCardWithFlag("head_portrait", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);
        } else if (viewId == R.id.mission_keyword) {
            if (!ClickUtils.isClickAllowed()) {
                return; //fast click
            }

            // joinMission logs its own "button" event when it goes ahead, so a successful tap here
            // records two events.
            joinMission();
            AnalyticsTracker.logFlowCardWithFlag("activity_label", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);
        }
    }

    /**
     * Joins only when there is a mission and a proxy, and the mission is in state 1 or allows
     * joining after the end, the same test bind uses to show the join button.
     */
    private void joinMission() {
        if (artifact == null) {
            return;
        }
        if (artifact.mission == null) {
            return;
        }

        if(proxy == null) return;
        boolean canJoin = artifact.mission.state == 1
                || artifact.mission.joinAfterEnd;
        if (!canJoin) {
            return;
        }

        proxy.joinMission(context, artifact.mission.id, "production_card");

        if (artifact != null) {
            AnalyticsTracker.logFlowCardWithFlag("button", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);
        }
    }


    /**
     * Needs a proxy. The analytics event reads the card's bound artifact, which is the one onClick
     * passes in.
     */
    private void share(Artifact artifact) {
        if (artifact == null) {
            return;
        }


        if (proxy == null) return;
        proxy.share(artifact);

        AnalyticsTracker.logFlowCardWithFlag("share", String.valueOf(this.artifact.sessionId), String.valueOf(this.artifact.id), "post", "", String.valueOf(position), this.artifact.strategy, this.container);
    }

    /**
     * Each double tap gets a new heartSize-square Lottie view, centred by FrameLayout gravity
     * within bannerContainer.
     */
    private LottieAnimationView createDoubleLikeView() {
        LottieAnimationView imageView = new LottieAnimationView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(heartSize, heartSize);
        params.gravity = Gravity.CENTER;
        imageView.setAnimation(R.raw.square_lottie_anim_double_like_it);
        imageView.setRepeatMode(ValueAnimator.RESTART);
        imageView.setLayoutParams(params);
        return imageView;
    }

    private void handleDoubleTapLike(boolean isLike) {
        // onClick only ever passes true.
        if(!isLike) {
            return;
        }

        // The double-tap event is logged even when the post is already liked or no heart is shown.
        AnalyticsTracker.logFlowCardWithFlag("like_dblclick", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);

        // Without a proxy, or when the proxy declines to show likes, the like is set with no
        // heart.
        if(proxy == null || !proxy.canShowLike(context)) {
            setLiked(true, false);
            return;
        }

        // A new heart view is added over the banner on each double tap and handed, together with
        // this card, to DoubleLikeAnimListener.
        LottieAnimationView doubleLikeView = createDoubleLikeView();
        bannerContainer.addView(doubleLikeView);
        doubleLikeView.addAnimatorListener(new DoubleLikeAnimListener(this, doubleLikeView));
        doubleLikeView.playAnimation();

        // A double tap only likes and never unlikes; if the post is already liked, setLiked
        // returns at once but the heart still plays.
        setLiked(true, false);
    }

    private void setLiked(boolean isLike, boolean isClick) {
        if (this.artifact == null) return;
        // A request for the current state returns before touching the views or the proxy.
        if(artifact.iLike == isLike) {
            return;
        }
        // The flag changes in place before the proxy checks, so with no proxy the artifact still
        // keeps the new state.
        artifact.iLike = isLike;

        // When likes are not to be shown, the proxy is still told, but the button and count are
        // not redrawn here.
        if(proxy == null || !proxy.canShowLike(context)) {
            if(proxy == null) return;
            if(artifact != null) proxy.onLikeChanged(artifact, isLike);
            return;
        }

        // A button click plays the like or unlike animation, cancelling a running one first, and
        // logs "like". A double tap redraws the like state straight away instead.
        if (isClick) {
            if (isLike) {
                likeAnimView.setAnimation(R.raw.square_lottie_anim_like_it);
            } else {
                likeAnimView.setAnimation(R.raw.square_lottie_anim_dislike_it);
            }
            if (likeAnimView.isAnimating()) {
                likeAnimView.cancelAnimation();
            }
            likeAnimView.playAnimation();

            likeAnimView.addAnimatorListener(new LikeAnimationListener(this));

            AnalyticsTracker.logFlowCardWithFlag("like", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);
        } else {
            updateLikeState(artifact);
        }

        if(proxy == null) return;
        proxy.onLikeChanged(artifact, isLike);
    }

    private void showMoreMenu(View anchorView) {
        if(artifact == null) {
            return;
        }

        // Approximate menu height is 40 dp per item: two items for the user's own post, one
        // otherwise.
        int height = DensityUtils.dpToPx(context, artifact.mine ? 80.0F : 40.0F);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int[] viewLoc = new int[2];
        View parent = (View) getParent();
        parent.getLocationOnScreen(viewLoc);

        // Checks whether the menu fits on screen between the parent's top and the anchor. Example:
        // anchor top at 500 px, parent top at 300 px, and 80 dp at density 2 is 160 px; 500 - 160
        // = 340 > 300, so it fits.
        boolean isVisible = location[1] - height > viewLoc[1];
        int[] menuItemTitles, menuItemIcons;
        // The user's own posts list delete first, at index 0, then report; other posts list only
        // report.
        if(artifact.mine) {
            menuItemTitles = new int[] {R.string.square_moment_delete_title, R.string.square_moment_report_title};
            menuItemIcons = new int[] {R.drawable.square_moment_delete_icon, R.drawable.square_moment_report_icon};
        } else {
            menuItemTitles = new int[] {R.string.square_moment_report_title};
            menuItemIcons = new int[] {R.drawable.square_moment_report_icon};
        }

        PopupMenuHelper.Builder helper = PopupMenuHelper.with(anchorView);
        helper.setIcons(menuItemIcons);
        helper.setTitles(menuItemTitles);

        // 1 when the menu fits above the anchor, otherwise 2
        helper.setDirection(isVisible ? 1 : 2);
        helper.setCallback(this);
        // Kept so that bind, onClick and onMenuItemClick can close it.
        popupWindow = helper.build();
    }

    ConfirmDialog confirmDialog;

    @Override
    public void onMenuItemClick(int itemId) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if(artifact == null) {
            return;
        }
        if (proxy == null) return;

        // Index 0 means delete only on the user's own post. Every other index, and index 0 on
        // anyone else's post, reports.
        if (artifact.mine && itemId == 0) {
            confirmDialog = ConfirmDialog.newInstance(context, this.context.getResources().getString(R.string.edit_delete), context.getResources().getString(R.string.square_moment_delete_warning_dialog_title),
                    8, context.getResources().getString(R.string.cancel), this.context.getResources().getString(R.string.confirm), true, true);
            confirmDialog.setListener(new DeleteConfirmListener(this));
            confirmDialog.setCancelable(true);

            // The dialog shows only when the context is a FragmentActivity, but the delete event
            // is logged either way.
            if(context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity)context;
                confirmDialog.show(fragmentActivity.getSupportFragmentManager(), null);
            }

            AnalyticsTracker.logFlowCardWithFlag("delete", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);
        } else {
            proxy.report(artifact);

            AnalyticsTracker.logFlowCardWithFlag("report", String.valueOf(artifact.sessionId), String.valueOf(artifact.id), "post", "", String.valueOf(position), artifact.strategy, this.container);
        }
    }

    public void setFromSource(String fromSource) {
        this.source = fromSource;
    }

    // True when the image is missing or its aspect ratio is outside 0.75..1.34.
    boolean isExtremeRatio(Drawable drawable) {
        // Examples: 800x600 gives 1.33, which is not extreme, while 1000x700 gives 1.43 and
        // 600x900 gives 0.67, both extreme. Non-positive sizes, such as the -1 some drawables
        // report, also count as extreme.
        if(drawable == null) return true;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if(w > 0 && h > 0) {
            float ratio = w / (float) h;
            return ratio > 1.34f || ratio < 0.75f;
        }
        return true;
    }

    /**
     * The position is only sent as an analytics field.
     */
    public void setPosition(int i) {
        position = i;
    }

    /**
     * Passed as the last field of every analytics event from this card.
     */
    public void setContainer(String container) {
        this.container = container;
    }

    /**
     * Caps the number of lines in the tag row.
     */
    public void setMaxTagLines(int maxLines) {
        tagLayout.setMaxLine(maxLines);
    }

    /**
     * With a null proxy, join, share, report and delete do nothing, and likes change only the
     * artifact flag.
     */
    public void setProxy(SquareActionListener proxy) {
        this.proxy = proxy;
    }
}
