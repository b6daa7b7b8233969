/*
 * Shows the home feed. It inserts the FeedController's container view into the coordinator layout,
 * lets the controller's callbacks drive a back-to-top button and the app bar state, and forwards
 * lifecycle events to the controller, the title bar and a HomeWatcher. onStart and onStop bracket
 * one browse session. onStop logs the session's source page, browse count, exit source and
 * duration, then clears the source and exit fields. sourcePage is "startup" for the first session,
 * set in onCreate, and "back_to_home" for later ones. initViews runs from onViewCreated and must
 * come before the lifecycle calls, which all use feedController.
 */
package com.fennomex.camera.lite.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fennomex.camera.lite.ad.AdPlacement;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.feed.FeedController;
import com.fennomex.camera.lite.feed.views.AppBarStateHelper;
import com.fennomex.camera.lite.feed.views.FeedContainerView;
import com.fennomex.camera.lite.home.HomeTitleBar;
import com.fennomex.camera.lite.materialugc.config.MaterialFeature;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.usercenter.UserCenterActivity;
import com.fennomex.camera.lite.statistics.EventTracker;

public class HomeFeedFragment extends Fragment implements
    HomeFragmentCallback, View.OnClickListener,
    FeedContainerView.IViewStateChangeListener, FeedController.IFeedOperation,
    com.zalrelin.guide.activity.HomeWatcher.OnHomePressedListener {
  private View launcherIcon;
  private View profileIcon;
  private HomeTitleBar titleBar;
  private com.zalrelin.guide.activity.HomeWatcher guideHelper;
  private FeedController feedController;
  private AppBarStateHelper appBarStateHelper;
  private AppBarLayout appBarLayout;

  private String sourcePage;
  private String exitSource;
  private long startTime;
  private View backToTopButton;
  private AnimatorSet showAnimator;
  private AnimatorSet hideAnimator;

  /**
   * Shrinks the button to scale 0 and then sets it GONE. If the button is already at 0 it is
   * hidden at once, and a hide already running is left alone.
   */
  private void hideBackToTop() {
    if (backToTopButton.getScaleX() == 0f) {
      backToTopButton.setVisibility(View.GONE);
      return;
    }
    if (hideAnimator != null && hideAnimator.isStarted()) {
      return;
    }

    if (showAnimator != null && showAnimator.isStarted()) {
      showAnimator.cancel();
    }

    ObjectAnimator scaleXAnimator = ObjectAnimator
        .ofFloat(backToTopButton, "scaleX", backToTopButton
            .getScaleX(), 0f);
    ObjectAnimator scaleYAnimator = ObjectAnimator
        .ofFloat(backToTopButton, "scaleY", backToTopButton
            .getScaleY(), 0f);
    hideAnimator = new AnimatorSet();
    hideAnimator.setInterpolator(new DecelerateInterpolator());
    hideAnimator.playTogether(scaleXAnimator, scaleYAnimator);
    hideAnimator.setDuration(480);
    // Cancelling an AnimatorSet still calls onAnimationEnd, so the scale check keeps the button
    // visible when showBackToTop cancels this hide partway.
    hideAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (backToTopButton.getScaleX() == 0f) {
          backToTopButton.setVisibility(View.GONE);
        }
      }
    });
    hideAnimator.start();
  }

  /**
   * The button is made visible before any animation starts, so the grow from the current scale is
   * seen. The method returns early when the button is already at full size or a show is running.
   */
  private void showBackToTop() {
    backToTopButton.setVisibility(View.VISIBLE);
    if (backToTopButton.getScaleX() == 1f) {
      return;
    }
    if (showAnimator != null && showAnimator.isStarted()) {
      return;
    }
    if (hideAnimator != null && hideAnimator.isStarted()) {
      hideAnimator.cancel();
    }
    ObjectAnimator scaleXAnimator = ObjectAnimator
        .ofFloat(backToTopButton, "scaleX", backToTopButton
            .getScaleX(), 1f);
    ObjectAnimator scaleYAnimator = ObjectAnimator
        .ofFloat(backToTopButton, "scaleY", backToTopButton
            .getScaleY(), 1f);
    showAnimator = new AnimatorSet();
    // OvershootInterpolator makes the button grow slightly past full size before it settles back
    // to 1.
    showAnimator.setInterpolator(new OvershootInterpolator());
    showAnimator.playTogether(scaleXAnimator, scaleYAnimator);
    showAnimator.setDuration(480);
    showAnimator.start();
  }

  private void initViews(View contentView) {
    CoordinatorLayout rootView = contentView.findViewById(R.id.fragment_root_view);
    // ScrollingViewBehavior places the feed view below the AppBarLayout and lets it scroll
    // together with the bar.
    CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
        CoordinatorLayout.LayoutParams.MATCH_PARENT,
        CoordinatorLayout.LayoutParams.MATCH_PARENT
    );
    layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
    titleBar = contentView.findViewById(R.id.home_title_bar);
    launcherIcon = contentView.findViewById(R.id.launcher_icon);
    profileIcon = contentView.findViewById(R.id.profile_icon);
    appBarLayout = contentView.findViewById(R.id.app_bar_layout);
    appBarStateHelper = new AppBarStateHelper(appBarLayout);
    backToTopButton = contentView.findViewById(R.id.back_to_above);
    backToTopButton.setOnClickListener((v) -> {
      if (!com.fennomex.camera.lite.utils.ClickUtils.isClickAllowed()) {
        return;
      }
      // Setting the scale to 0 at once makes the button vanish without an animation. The scroll
      // that follows then reaches hideBackToTop, which sees scale 0 and sets the button GONE.
      backToTopButton.setScaleX(0);
      backToTopButton.setScaleY(0);
      feedController.scrollToTop();
      EventTracker.logClickEvent("home_page_function", null, "back_top");
    });
    profileIcon.setOnClickListener(this);

    feedController = new FeedController(getActivity(), this);
    FeedContainerView feedContainerView = feedController.getContainerView();
    feedContainerView.setContainer("home");
    // Index 1 inserts the feed as the second child of the root.
    rootView.addView(feedContainerView, 1, layoutParams);
    feedController.setViewStateChangeListener(this);

    // The watcher is built from the context that ContextHolder provides, not from this fragment's
    // activity; it is started in onStart and stopped in onStop.
    guideHelper = new com.zalrelin.guide.activity.HomeWatcher(org.common.base.env.ContextHolder.getContext());
    guideHelper.setOnHomePressedListener(this);
  }

  @Override
  public void resetAppBarScroll() {
    // Acts only when the app bar's behavior is an AppBarLayout.Behavior. Resetting the offset to 0
    // returns the bar to its fully expanded position.
    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout
        .getLayoutParams();
    CoordinatorLayout.Behavior behavior = lp.getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
      int top = appBarLayoutBehavior.getTopAndBottomOffset();
      if (top != 0) {
        appBarLayoutBehavior.setTopAndBottomOffset(0);
      }
    }
  }

  @Override
  public void onCreditChanged(int type, int newScore) {
    if (titleBar != null) {
      titleBar
          .updateCoins(0,
              CreditManager.getSceneCoinCost(CreditManager.ConsumeScene.INIT_SEND));
    }
  }

  @Override
  public void onScrollChanged(int yScroll, int yRange) {
    // Any scroll above 5 shows the button: yScroll 3 hides it and 6 shows it. The guards in
    // showBackToTop and hideBackToTop keep repeated calls from restarting a running animation.
    if (yScroll > 5) {
      showBackToTop();
    } else {
      hideBackToTop();
    }
  }

  @Override
  public void onFeedRefresh() {
    // Marks the session as having ended from within home, for the onStop log.
    exitSource = "home";
  }

  @Override
  public void onAppBarStateChanged(boolean expanded) {
    appBarStateHelper.setExpanded(expanded);
  }

  @Override
  public void onFeedLoaded() {
    exitSource = "home";
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 9100 is handled, and the publish counts as successful only when resultCode
    // equals 1001.
    if (requestCode == 9100) {
      feedController.onPublishResult(resultCode == 1001);
    }
  }

  @Override
  public boolean onBackPressed() {
    // Records "back" as the exit source for onStop, and returning false leaves the back press to
    // the host.
    exitSource = "back";
    return false;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.profile_icon) {
      UserCenterActivity.start(v.getContext(), "home_page");
      // The ad is preloaded only when the personal-page placement is enabled.
      if (com.fennomex.camera.lite.ad.AdPlacementManager
          .isEnabled(AdPlacement.MAIN_PERSONAL_PAGE)) {
        com.fennomex.camera.lite.ad.AdPlacementManager.preloadAd(getContext());
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set once per fragment instance; onStop clears it, so only the first session reports
    // "startup".
    sourcePage = "startup";
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_feed_home, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    feedController.onDestroy();
    if (titleBar != null) {
      titleBar.releaseCoins();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    feedController.onPause();
    if (titleBar != null) {
      titleBar.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    feedController.onResume();
    if (titleBar != null) {
      titleBar.onResume();
    }
    // Exactly one of the two icons is shown: the profile icon when either the square or the
    // material feature is on, otherwise the launcher icon.
    if (SquareAppInfo.isSquareEnabled() || MaterialFeature.isEnabled()) {
      launcherIcon.setVisibility(View.GONE);
      profileIcon.setVisibility(View.VISIBLE);
    } else {
      launcherIcon.setVisibility(View.VISIBLE);
      profileIcon.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    feedController.onStart();
    guideHelper.startWatch();
    // After onStop has cleared sourcePage, every later session reports "back_to_home".
    if (TextUtils.isEmpty(sourcePage)) {
      sourcePage = "back_to_home";
    }
    startTime = SystemClock.elapsedRealtime();
  }

  @Override
  public void onStop() {
    super.onStop();
    long duration = SystemClock.elapsedRealtime() - startTime;
    // Durations that are negative or above 600000 ms are logged as 0; a 12-minute session, for
    // example, is recorded as 0.
    if (duration < 0 || duration > 600_000) {
      duration = 0;
    }
    if (TextUtils.isEmpty(exitSource)) {
      // When neither a feed callback nor a back press set the exit source, it is logged as
      // "bypass".
      exitSource = "bypass";
    }
    EventTracker.logDurationEvent("flow_browse", sourcePage, String
            .valueOf(feedController.getBrowseCount()), exitSource,
        duration);
    feedController.onStop();
    // Clearing both fields resets the next session, so onStart and the feed callbacks set them
    // afresh.
    sourcePage = null;
    exitSource = null;
    guideHelper.stopWatch();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
  }
}
