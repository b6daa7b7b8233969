/*
 * Hosts the non-feed home layout, made of a banner, a square view and a title bar. onViewCreated
 * binds these views and registers a global layout listener. alignSquareView uses the measured
 * sizes to push the square view down into the free space below the banner. onResume posts a
 * delayed refresh through a Handler backed by MessageCallback, and loadAd creates an AdLoader2 the
 * first time and reloads it on later calls. Pause, resume and destroy are forwarded to the title
 * bar.
 */
package com.fennomex.camera.lite.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.AdLoader2;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.home.HomeBannerView;
import com.fennomex.camera.lite.home.HomeTitleBar;
import com.fennomex.camera.lite.home.view.HomeSquareView;

public class HomeContentFragment extends Fragment implements HomeFragmentCallback {

  View rootView;
  HomeBannerView bannerView;
  private HomeSquareView squareView;
  private HomeTitleBar titleBar;

  AdLoader2 adLoader;

  private final int adLoadMessage = 1;
  private final int refreshMessage = 2;
  Handler handler = new Handler(new MessageCallback(this));


  /**
   * Requires measured views and a RelativeLayout parent for the square view. Example: with a root
   * 1200 high, the banner bottom at 500 and the square 400 high, diff is 300 and topMargin becomes
   * 120.
   */
  final void alignSquareView() {
    ViewGroup.LayoutParams params = squareView.getLayoutParams();
    RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) params;

    // Moves the square view down by part of the free space below the banner
    int diff = rootView.getMeasuredHeight() - (bannerView.getBottom())
        - squareView.getMeasuredHeight();
    // When there is no free space, the existing margin is left as it is.
    if (diff > 0) {
      float offset = 0.4f;
      param2.topMargin = (int) (diff * offset);
      squareView.setLayoutParams(param2);
    }
  }

  /**
   * The first call creates the loader; later calls reuse it. Any queued ad-load message is then
   * dropped so that a pending one does not trigger a second load.
   */
  final void loadAd() {
    if (adLoader == null) {
      adLoader = new AdLoader2(getContext(),
          1, "CCC-Main-S-0001", new AdLoadListener(this));
    } else {
      adLoader.reload();
    }
    handler.removeMessages(adLoadMessage);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling the field means a later loadAd builds a fresh loader instead of reloading a
    // destroyed one.
    if (adLoader != null) {
      adLoader.destroy();
      adLoader = null;
    }
    if (titleBar != null) {
      titleBar.releaseCoins();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (titleBar != null) {
      titleBar.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    handler.postDelayed(new RefreshRunnable(this), MainApplication.startupDelayMillis);
    // squareView is set only in bindViews, so this depends on onViewCreated having run first.
    squareView.start();
    if (titleBar != null) {
      titleBar.onResume();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    bindViews(view);
    ViewTreeObserver vto = rootView.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new BannerLayoutListener(this));
  }

  private void bindViews(View contentView) {
    rootView = contentView.findViewById(R.id.fragment_root_view);
    bannerView = contentView.findViewById(R.id.home_banner_layout);
    squareView = contentView.findViewById(R.id.home_square_view);
    titleBar = contentView.findViewById(R.id.home_title_bar);
  }

    @Override
    public void onCreditChanged(int type, int newScore) {
        if (titleBar != null) {
            // The type and new score are ignored; the bar is always given 0 and the coin cost of
            // the INIT_SEND scene.
            titleBar.updateCoins(0, CreditManager.getSceneCoinCost(CreditManager.ConsumeScene.INIT_SEND));
        }
    }

  @Override
  public boolean onBackPressed() {
    // Returning false leaves the back press to the host.
    return false;

  }

}
