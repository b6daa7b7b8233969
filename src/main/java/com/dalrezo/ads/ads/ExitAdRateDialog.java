/*
 * Builds and shows a full-screen exit dialog that holds a native ad and two buttons, one that only
 * closes the dialog and one that also finishes the activity. loadAd creates one static
 * MatrixNativeAd from remote config values in node1 and node2 and starts loading it. show later
 * inflates the fb_ad_exit_view layout, measures the screen width and calls intAd, which takes
 * whatever ad the matrix currently holds and binds it into the layout according to its channel.
 * Because state lives in static fields, loadAd must run before show, and every show reuses the
 * same matrix. Views and layouts are looked up by resource name at runtime.
 */
package com.dalrezo.ads.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrezo.ads.SPConstant;
import com.nortetro.entity.Ad;
import com.nortetro.entity.StoreListingItem;
import com.chipoconfix.Channel;
import com.chipoconfix.channel.admob.AdMobNativeAdMatrix;
import com.chipoconfix.channel.admob.AdMobNativeOptions;
import com.chipoconfix.channel.cp.CpNativeAdMatrix;
import com.chipoconfix.channel.cp.CpNativeOptions;
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeAdMatrix;
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeOptions;
import com.chipoconfix.channel.fan.FANNativeAdMatrix;
import com.chipoconfix.channel.fan.FANNativeOptions;
import com.chipoconfix.nativead.GenericNativeAd;
import com.chipoconfix.nativead.MatrixNativeAd;
import com.chipoconfix.nativead.MatrixNativeAdListener;
import com.chipokonfig.glob.DalrezoConfApp;
import com.chipokonfig.glob.DalrezoConfNode;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExitAdRateDialog {
    private static String TAG = "ExitAdRateDialog";
    /**
     * Shared between loadAd, which creates it, the click listener, which reloads it, and intAd,
     * which reads its current ad; it stays null until loadAd has run.
     */
    private static MatrixNativeAd matrixNativeAd;
    /**
     * Written by show from the display metrics and read by intAd to size the media area; keeps its
     * previous value, initially 0, if measuring fails.
     */
    private static int widthScreen;

    /**
     * Replaces any earlier matrix with a new one and starts loading at once, so each call discards
     * the ad held before. Each channel's enabled flag defaults to true when the config key is
     * absent.
     */
    public static void loadAd(Context context) {
        DalrezoConfNode node1 = DalrezoConfApp.get().getNode1();
        DalrezoConfNode node2 = DalrezoConfApp.getNode(context, "node2");
        String fan_nt_dialog_exit = node1.getEString("fan_nt_dialog_exit");
        node1.getEString("gad_nt_dialog_exit");
        // The matrix as a whole and its CP channel read the same key, extra_nt_dialog_exit_live,
        // so one config value switches both.
        matrixNativeAd = new MatrixNativeAd.Builder(context)
                .setEnabled(node2.getBool("extra_nt_dialog_exit_live", true))
                .setAdMobOptions(new AdMobNativeOptions.Builder()
                        .setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                        .setEnabled(node1.getBool("gad_nt_dialog_exit_live", true))
                        .build())
                .setFANOptions(new FANNativeOptions.Builder()
                        .setAdUnitId(TextUtils.isEmpty(fan_nt_dialog_exit) ? "" : fan_nt_dialog_exit)
                        .setEnabled(node1.getBool("fan_nt_dialog_exit_live", true))
                        .build())
                .setCpOptions(new CpNativeOptions.Builder()
                        .setAdUnitId("export")
                        .setEnabled(node2.getBool("extra_nt_dialog_exit_live", true))
                        .build())
                .setDfpOptions(new DfpNativeOptions.Builder()
                        .setAdUnitId(node1.getString("dfp_nt_dialog_exit", "ca-app-pub-0000000000000000/0000000000"))
                        .setEnabled(node1.getBool("dfp_nt_dialog_exit_live", true))
                        .build())
                .setAdPriority(node1.getString("netPriority", SPConstant.DEF_AD_PRIORITY))
                .setListener(new MatrixNativeAdListener() {
                    @Override
                    public void onAdLoaded(GenericNativeAd adNative) {

                    }

                    @Override
                    public void onAdImpression(GenericNativeAd nativeAds) {

                    }

                    @Override
                    public void onAdClicked(GenericNativeAd nativeAds) {
                        // After a click the shared matrix is reloaded, so a later show can display
                        // whatever that reload provides rather than the ad already clicked.
                        matrixNativeAd.reload();
                    }

                    @Override
                    public void onAdFailedToLoad(GenericNativeAd nativeAds, Channel failedChannel, String message, int errorCode) {
                    }
                })
                .build();
        // Loading starts here; show does not wait for it, so an ad only appears if one is ready by
        // the time intAd asks for it.
        matrixNativeAd.load();
    }

    /**
     * Resolves a view id from its resource name in the app's own package; getIdentifier returns 0
     * when no resource of that name exists.
     */
    private static int getId(Context context, String string) {
        return context.getResources().getIdentifier(string, "id", context.getPackageName());
    }


    /**
     * Does nothing for a context that is not an Activity, because the quit button needs an
     * Activity to finish and a Dialog needs a window token. Any exception while building the
     * dialog is caught and logged, so a failure means no dialog rather than a crash.
     */
    public static void show(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            Activity activity = (Activity) context;
            // A dialog shown on a finishing or destroyed activity would fail to attach its window,
            // so it returns before creating one.
            if (activity.isFinishing() || activity.isDestroyed()) {
                Log.i("RateMaker", "Activity Die!");
                return;
            }
            final String packageName = context.getPackageName();
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Only the pixel width is kept; intAd derives the media height from it.
                widthScreen = displayMetrics.widthPixels;


            } catch (Exception e) {
                e.printStackTrace();
            }
            final Dialog dialog = new Dialog(context);
            // The layout is looked up by name and inflated with no parent, so its root layout
            // params are not applied until it becomes the dialog's content.
            View layout = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("fb_ad_exit_view", "layout", packageName), null, false);
            // Runs before the buttons are wired and the content is set, and after widthScreen is
            // measured, because intAd sizes the media view from that width. If loadAd was never
            // called, the null matrix throws here and the outer catch logs it.
            intAd(context, layout);
            (layout.findViewById(context.getResources().getIdentifier("cancel_action", "id", packageName))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes only the dialog and leaves the activity running.
                    dialog.cancel();
                }
            });
            (layout.findViewById(context.getResources().getIdentifier("quit_action", "id", packageName))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before the activity finishes, so its window is not
                    // left attached to a finishing activity.
                    dialog.cancel();
                    activity.finish();
                }
            });
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // A transparent window background lets only the inflated layout's own drawing
                // show.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The feature must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            // With cancelling disabled, the back key and outside taps do not close the dialog; the
            // two buttons are the only way out.
            dialog.setCancelable(false);
            dialog.create();
            dialog.show();
            // This runs after show() so the match-parent size applies to the window as displayed.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("RateMaker", "Show rate dialog error!");
        }
    }

    /**
     * Hides the ad root first and shows it again only when an ad of a known channel has been fully
     * bound, so a missing ad, an unknown channel or an exception inside a branch leaves the dialog
     * with just its buttons.
     */
    private static void intAd(final Context context, View view) {
        LinearLayout mLayoutIcon = view.findViewById(getId(context, "native_ad_icon"));
        LinearLayout layout_media_view = view.findViewById(getId(context, "native_layout_media"));
        TextView native_ad_title = view.findViewById(getId(context, "native_ad_title"));
        TextView native_ad_body = view.findViewById(getId(context, "native_ad_body"));
        Button native_cta = view.findViewById(getId(context, "native_cta"));
        LinearLayout mLayoutAdChoice = view.findViewById(getId(context, "native_adchoice_view"));
        LinearLayout mLayoutContentAd = view.findViewById(getId(context, "layout_content_ad"));
        LinearLayout mLayoutRootAd = view.findViewById(getId(context, "root_ad_view"));


        // Gives the media area a 16:9 height from the screen width using integer arithmetic: for a
        // width of 1080 pixels, 1080 / 16 is 67 and 67 * 9 is 603. Divides before multiplying, so
        // the height can be slightly under the exact ratio.
        layout_media_view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, widthScreen / 16 * 9));
        layout_media_view.requestLayout();
        mLayoutRootAd.setVisibility(View.GONE);
        GenericNativeAd ad = matrixNativeAd.getAd();
        // No ad yet means nothing to bind; the root stays hidden.
        if (ad == null) {
            return;
        }

        // Each channel carries a different native ad object, so the branch casts to that channel's
        // matrix type and uses its own binding API.
        switch (ad.getChannel()) {
            case FAN: {
                try {
                    NativeAd nativeAd = (NativeAd) ((FANNativeAdMatrix) ad).getNativeAd();
                    // Containers are cleared first so views added by an earlier binding into this
                    // layout do not pile up.
                    layout_media_view.removeAllViews();
                    mLayoutAdChoice.removeAllViews();
                    mLayoutIcon.removeAllViews();
                    // The AdOptionsView is placed at index 0 of the ad-choice container.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, null);
                    mLayoutAdChoice.addView(adOptionsView, 0);
                    native_ad_title.setText(nativeAd.getAdvertiserName());
                    native_cta.setText(nativeAd.getAdCallToAction());
                    native_ad_body.setText(nativeAd.getAdBodyText());

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(native_ad_title);
                    clickableViews.add(native_cta);
                    clickableViews.add(native_ad_body);

                    ImageView nativeAdIcon = new ImageView(context);
                    MediaView nativeAdMedia = new MediaView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    mLayoutIcon.addView(nativeAdIcon, layoutParams);
                    layout_media_view.addView(nativeAdMedia, layoutParams);
                    // Registration hands the content layout, the new media and icon views and the
                    // three text views to the SDK, which fills the media and icon views and
                    // handles clicks on the listed views.
                    nativeAd.registerViewForInteraction(mLayoutContentAd, nativeAdMedia, nativeAdIcon, clickableViews);
                    mLayoutRootAd.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case DFP:
            case GAD: {
                Channel channel = ad.getChannel();
                Log.i("NativeAdsView", "Chanel: " + channel);
                try {
                    UnifiedNativeAd nativeAd;
                    // DFP and GAD share one branch because both yield a UnifiedNativeAd; only the
                    // matrix type used for the cast differs.
                    if (channel == Channel.GAD) {
                        nativeAd = (UnifiedNativeAd) ((AdMobNativeAdMatrix) ad).getNativeAd();
                    } else {
                        nativeAd = (UnifiedNativeAd) ((DfpNativeAdMatrix) ad).getNativeAd();
                    }

                    layout_media_view.removeAllViews();
                    mLayoutIcon.removeAllViews();
                    mLayoutAdChoice.removeAllViews();
                    // Clearing the root detaches its current children, so the later getParent
                    // check and addView can move the content layout into the new ad view without a
                    // parent conflict.
                    mLayoutRootAd.removeAllViews();
                    native_ad_title.setText(nativeAd.getHeadline());
                    native_ad_body.setText(nativeAd.getBody());
                    native_cta.setText(nativeAd.getCallToAction());

                    UnifiedNativeAdView nativeAdView = new UnifiedNativeAdView(context);
                    nativeAdView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                    com.google.android.gms.ads.formats.MediaView mediaView = new com.google.android.gms.ads.formats.MediaView(context);
                    layout_media_view.addView(mediaView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


                    ImageView pic = new ImageView(context);
                    mLayoutIcon.addView(pic, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();
                    // The icon view stays empty when the ad has no icon or its image has no
                    // drawable.
                    if (icon != null) {
                        if (icon.getDrawable() != null) {
                            pic.setImageDrawable(icon.getDrawable());
                        }
                    }

                    nativeAdView.setHeadlineView(native_ad_title);
                    nativeAdView.setMediaView(mediaView);
                    nativeAdView.setCallToActionView(native_cta);
                    nativeAdView.setBodyView(native_ad_body);
                    nativeAdView.setIconView(pic);
                    // The asset views are assigned before setNativeAd so the ad view knows which
                    // views show which assets when the ad is attached.
                    nativeAdView.setNativeAd(nativeAd);

                    // Move the content layout into the native ad view so the ad SDK can track it
                    ViewGroup adParent = (ViewGroup) mLayoutContentAd.getParent();
                    if (adParent != null) {
                        adParent.removeView(mLayoutContentAd);
                    }
                    nativeAdView.addView(mLayoutContentAd);
                    // The ad view, now wrapping the content layout, becomes the root's child,
                    // placing the content back inside the root.
                    mLayoutRootAd.addView(nativeAdView);
                    mLayoutRootAd.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case CP: {
                try {
                    com.nortetro.nativead.NativeAd nativeAd = (com.nortetro.nativead.NativeAd) ((CpNativeAdMatrix) ad).getNativeAd();
                    mLayoutIcon.removeAllViews();
                    mLayoutAdChoice.removeAllViews();
                    layout_media_view.removeAllViews();

                    // The CP ad's banner, icon and store listing all come from this Ad object.
                    Ad crossAd = nativeAd.getAd();
                    layout_media_view.removeAllViews();
                    ImageView pic = new ImageView(context);
                    layout_media_view.addView(pic, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    Map<String, StoreListingItem> mapTitle = crossAd.getStoreListing();
                    // The ad is shown only when its store listing has a "default" entry, which
                    // supplies the title, description and call-to-action; otherwise the root stays
                    // hidden.
                    if (mapTitle != null && mapTitle.get("default") != null) {
                        ImageView mImageIcon = new ImageView(context);

                        mLayoutIcon.addView(mImageIcon,new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // The banner fills the media area and the icon fills the icon area; each
                        // loads asynchronously, so the dialog can appear before the images arrive.
                        loadImage(crossAd.getBanner(), pic);
                        loadImage(crossAd.getIcon(), mImageIcon);
                        native_ad_title.setText(Objects.requireNonNull(mapTitle.get("default")).getTitle());
                        native_ad_body.setText(Objects.requireNonNull(mapTitle.get("default")).getDesc());
                        native_cta.setText(Objects.requireNonNull(mapTitle.get("default")).getCta());
                        // The title, body, call-to-action, icon and banner views are handed to the
                        // CP ad for its click handling.
                        nativeAd.registerInteractionViews(native_ad_title, native_ad_body, native_cta, mImageIcon, pic);
                        mLayoutRootAd.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                // Channels without a branch here leave the root hidden.
                break;
        }
    }

    /**
     * Skips null or empty URLs, which TextUtils.isEmpty treats alike, so the ImageView keeps
     * whatever it already shows.
     */
    private static void loadImage(String url, ImageView out) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.get()
                .load(url)
                .into(out);
    }
}
