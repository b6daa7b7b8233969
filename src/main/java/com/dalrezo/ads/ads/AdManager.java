/*
 * Builds one mediated interstitial ad from two config nodes, starts loading it right away and
 * keeps it in a static field that the rest of the app reaches through this class. The ad unit ids,
 * per-channel enabled flags and the channel priority string are read from the config nodes at the
 * moment load is called. showAdResult does nothing until load has run and an ad has finished
 * loading. After the user closes a shown ad, the listener reloads the same instance, so the next
 * call to showAdResult can show a fresh one.
 */
package com.dalrezo.ads.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalrezo.ads.SPConstant;
import com.chipoconfix.Channel;
import com.chipoconfix.channel.admob.AdMobInterstitialOptions;
import com.chipoconfix.channel.cp.CpInterstitialOptions;
import com.chipoconfix.channel.doubleclickforpublisher.DfpInterstitialOptions;
import com.chipoconfix.channel.fan.FANInterstitialOptions;
import com.chipoconfix.interstitial.GenericInterstitialAd;
import com.chipoconfix.interstitial.MatrixInterstitialAd;
import com.chipoconfix.interstitial.MatrixInterstitialAdListener;
import com.chipokonfig.glob.DalrezoConfApp;
import com.chipokonfig.glob.DalrezoConfNode;

public class AdManager {
  /**
   * Shared by load, showAdResult and the listener. Each call to load replaces it with a new
   * instance, so earlier instances are no longer reachable from here.
   */
  private static MatrixInterstitialAd mxInterstitialAd;

  public static void load(final Context context) {
    DalrezoConfNode configNode = DalrezoConfApp.get().getNode1();
    DalrezoConfNode extraNode = DalrezoConfApp.getNode(context, "node2");
    // An empty or missing FAN id falls back to the placeholder at the FAN builder, while the DFP
    // id falls back through the default passed to getString.
    String facebookUnitId = configNode.getEString("fan_it_edit");
    configNode.getEString("gad_it_edit");
    String dfpId = configNode.getString("dfp_it_edit", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

    // Every enabled flag passes true as the default, so a channel is only switched off when its
    // config key says so. The same "extra_it_edit_live" flag gates both the whole ad and the CP
    // channel.
    mxInterstitialAd = new MatrixInterstitialAd.Builder(context)
      .setEnabled(extraNode.getBool("extra_it_edit_live", true))
      .setAdMobOptions(
        new AdMobInterstitialOptions.Builder()
          .setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID")
          .setEnabled(configNode.getBool("gad_it_edit_live", true))
          .build()
      )
      .setFANOptions(
        new FANInterstitialOptions.Builder()
          .setAdUnitId(TextUtils.isEmpty(facebookUnitId) ? "YOUR_FAN_PLACEMENT_ID" : facebookUnitId)
          .setEnabled(configNode.getBool("fan_it_edit_live", true))
          .build()
      ).setDfpOptions(
        new DfpInterstitialOptions.Builder()
          .setAdUnitId(dfpId)
          .setEnabled(configNode.getBool("dfp_it_edit_live", true))
          .build()
      ).setCpOptions(
        new CpInterstitialOptions.Builder()
          .setAdUnitId("it_edit")
          .setEnabled(extraNode.getBool("extra_it_edit_live", true))
          .build()
      )
      .setAdPriority(configNode.getString("netPriority", SPConstant.DEF_AD_PRIORITY))
      .setListener(new MatrixInterstitialAdListener() {
        @Override public void onAdImpression(GenericInterstitialAd interstitialAd) {
        }

        // Prepare the next interstitial once the current one is closed
        @Override public void onAdDismissed(GenericInterstitialAd interstitialAd) {
          // Reads the static field rather than the callback argument, so the reload goes to
          // whichever instance is current.
          if (mxInterstitialAd == null) {
            return;
          }
          mxInterstitialAd.reload();
        }

        @Override public void onAdClicked(GenericInterstitialAd interstitialAd) {
        }

        @Override
        public void onAdLoaded(GenericInterstitialAd ad) {
          Log.i("MatrixInterstitialAd", "onAdLoaded");
        }

        // Failures are only logged. No retry is scheduled here, so the next attempt depends on
        // another load call or a dismissal.
        @Override public void onAdFailedToLoad(GenericInterstitialAd ad, Channel channel, String message,
            int status) {
          Log.i("MatrixInterstitialAd", "Chanel: " + channel + " status: " + status + " message " + message);
        }
      }).build();
    mxInterstitialAd.load();
  }

  public static void showAdResult() {
    // Guards against calls made before load and while the ad is still loading, when showing would
    // have nothing to display.
    if (mxInterstitialAd != null && mxInterstitialAd.isAdLoaded()) {
      mxInterstitialAd.show();
    }
  }
}
