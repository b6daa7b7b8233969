/*
 * Top bar of the home screen with settings and store buttons plus, depending on credit
 * configuration, either a coins counter or membership entries. Views are bound by ButterKnife
 * after inflation, and each button opens its screen and then asks AdPlacementManager whether to
 * show an ad for that placement. The coins counter follows CreditManager through a change listener
 * registered during setup and removed on detach. The host must forward onResume and onPause, which
 * refresh the coins bounce and member entries and set isResumed.
 */
package com.fennomex.camera.lite.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.AdPlacement;
import com.fennomex.camera.lite.ad.AdPlacementManager;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.credit.CreditAdScene;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView;
import com.fennomex.camera.lite.prefs.SharedPrefsHelper;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.stats.EventTracker;

public class HomeTitleBar extends FrameLayout {
    @BindView(R.id.home_setting)
    ImageView mSettingView;
    @BindView(R.id.home_store_iv)
    ImageView mHomeStoreView;
    @BindView(R.id.home_store_red_iv)
    ImageView mHomeStoreRed;
    @BindView(R.id.coins_amount_view)
    CoinsAmountView mAmountView;
    @BindView(R.id.member_entrance)
    View mMemberEntrance;
    @BindView(R.id.member_guide_entrance)
    View mMemberGuideEntrance;
    /**
     * Mirrors the host's resume state through onResume and onPause; nothing in this class reads
     * it.
     */
    public boolean isResumed = false;

    /**
     * Stays null unless membership is disabled and coins are enabled, which is why detach checks
     * it before unregistering.
     */
    private CreditManager.CreditChangeListener mCreditChangeListener;

    public HomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        inflate(context, R.layout.home_title_bar, this);
        // Binding has to follow inflation because it looks up the inflated children;
        // HomeTitleBar_ViewBinding fills the annotated fields.
        ButterKnife.bind(this);
        mSettingView.setVisibility(VISIBLE);
        mSettingView.setImageResource(R.drawable.ic_nav_setting);
        mSettingView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SettingActivity.class);
            intent.putExtra("from_source", "home_page");
            context.startActivity(intent);
            // The settings screen always opens; an ad is shown in addition only when the placement
            // allows it.
            boolean supported = AdPlacementManager.shouldShowAd(AdPlacement.MAIN_SETTING);
            if (supported) {
                AdPlacementManager.showAd(context);
            }
        });
        // Once the stored flag is true the red dot on the store icon stays hidden from
        // construction on.
        if (SharedPrefsHelper.getBoolean("key_h_course_r", false)) {
            mHomeStoreRed.setVisibility(GONE);
        }
        mHomeStoreView.setOnClickListener(v -> {
            openStore();
            // The dot is marked as seen even when openStore returned early on a refused click.
            SharedPrefsHelper.putBoolean("key_h_course_r", true);
            mHomeStoreRed.setVisibility(GONE);
            boolean supported = AdPlacementManager.shouldShowAd(AdPlacement.MAIN_MATERIAL_STORE);
            if (supported) {
                AdPlacementManager.showAd(context);
            }
        });

        // With membership disabled the coins counter is set up; with it enabled only the subscribe
        // guide entry may appear here.
        if (!CreditManager.isMemberEnabled()) {
            initCoinsAmount();
        } else {
            if(MemberManager.PopupHelper.shouldShowGuide()) {
                mMemberGuideEntrance.setVisibility(VISIBLE);
                mMemberGuideEntrance.setOnClickListener(v -> {
                    EventTracker.logClick("home_page_function", "go_subscribe_home_btn");
                    MemberManager.PopupHelper.showGuide(getContext(), "home_page");
                });
            }
        }
    }

    private void initCoinsAmount() {
        boolean h = CreditManager.isCoinsEnabled();
        if (!h) {
            return;
        }
        mAmountView.setVisibility(VISIBLE);
        mAmountView.setCoinsAmount(CreditManager.getCoinsAmount());
        // The cast requires the bar to live in an Activity context; closing the dialog
        // re-evaluates the bounce animation.
        mAmountView.setOnClickListener(v -> CreditManager.showCoinsDialog((Activity) getContext(), CreditAdScene.CREDIT_REMAINING_GOLD_DIALOG_REWARD_VIDEO_AD, "home_page", dialog -> refreshCoinsState(), null));
        mCreditChangeListener = (oldCredit, newCredit, needReward) -> {
            // A rewarding change animates from the old to the new amount; any other change stops a
            // running count and shows the current balance directly.
            if (needReward) {
                mAmountView.showReward(oldCredit, newCredit, false);
            } else {
                mAmountView.stopCount();
                mAmountView.setCoinsAmount(CreditManager.getCoinsAmount());
            }
        };
        CreditManager.addCreditChangeListener(mCreditChangeListener);
    }

    private void openStore() {
        // When ClickUtils refuses the click, neither the tracking event nor the store launch
        // happens.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        Context context = getContext();
        EventTracker.logClick("home_page_function", "store_btn");
        SolidStoreActivity.launch(context, "home_page");
        // The custom transition applies only when the context is an Activity, since
        // overridePendingTransition is an Activity method.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_box_inner_merged_animation, com.nortetro.R.anim.btn_checkbox_to_checked_box_outer_merged_animation);
        }
    }

    private void refreshCoinsState() {
        boolean h = CreditManager.isCoinsEnabled();
        if (!h) {
            return;
        }
        boolean hasEnough = CreditManager.hasEnoughCoins();
        // The counter bounces while enough coins are available and stops otherwise; with coins
        // disabled nothing changes.
        if (hasEnough) {
            mAmountView.playBounce();
        } else {
            mAmountView.stopBounce();
        }
    }

    public void onResume() {
        isResumed = true;
        refreshCoinsState();
        // Members see the member-center entry while the coins counter and subscribe guide are
        // hidden; for non-members only the member entry is hidden.
        if(MemberManager.PopupHelper.isMember()) {
            mMemberEntrance.setVisibility(VISIBLE);
            mMemberEntrance.setOnClickListener(v -> {
                MemberManager.PopupHelper.openMemberCenter(getContext(), "home_page");
            });
            mAmountView.setVisibility(GONE);
            mMemberGuideEntrance.setVisibility(GONE);
        } else {
            mMemberEntrance.setVisibility(GONE);
        }
    }
    public void onPause() {
        isResumed = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops CreditManager from calling back into a detached bar.
        if (mCreditChangeListener != null) {
            CreditManager.removeCreditChangeListener(mCreditChangeListener);
        }
        mAmountView.release();
    }

    public void updateCoins(int oldCredit, int newCredit) {
        // Same animation as the listener's reward path, but passing true as the last argument
        // where the listener passes false.
        mAmountView.showReward(oldCredit, newCredit, true);
    }

    public void releaseCoins() {
        mAmountView.release();
    }
}
