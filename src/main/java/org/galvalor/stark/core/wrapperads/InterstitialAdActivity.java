/*
 * Shows a cached native ad as a full-screen interstitial. launch starts the activity with a
 * position id, and onCreate looks up the NativeAdHolder in InterstitialAdCache, binds layout views
 * and then the ad. It finishes at once when no usable native ad is found. onStop finishes the
 * screen, and onDestroy clears the ad's binding from the root view, drops the cache entry and
 * tells the holder's callback the ad closed. loadIcon runs IconLoadTask on a background executor
 * and IconLoadContinuation on the UI thread.
 */
package org.galvalor.stark.core.wrapperads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bolts.Task;

import org.galvalor.stark.core.R;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.NativeAd;
import org.galvalor.stark.openapi.NativeMediaView;
import org.galvalor.stark.openapi.NativeViewBinder;
import org.galvalor.stark.openapi.UiDelayCallback;

public class InterstitialAdActivity extends Activity{
   /**
    * Set only when a native ad was found, so onDestroy fires onAdClosed only for screens that
    * showed an ad.
    */
   private NativeAdHolder adHolder;

   private TextView titleView,summaryView;
   private AdIconView iconView;
   private NativeMediaView mediaView;
   private View closeView;
   Button installButton;
   /**
    * The NativeAd wrapper created in bindAd, kept so onDestroy can clear it from rootView.
    */
   private NativeAd nativeAd;
   private String positionId;
   private View rootView;
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.stark_native_interstitial_layout);
      if (getIntent()!=null){
         positionId=	getIntent().getStringExtra("Ad_positionId");
         if (!TextUtils.isEmpty(positionId)){
            NativeAdHolder holder=InterstitialAdCache.get(positionId);
            // A missing holder, a missing ad or a non-native ad each fall through to finish.
            if (null!=holder&&holder.nativeAd!=null&&holder.nativeAd.isNative()){
               adHolder=holder;
               // Views must be bound before bindAd, which writes text into them and builds the
               // binder on rootView.
               bindViews();
               bindAd(holder);
               return;
            }
         }
      }
      // Reached for a missing intent, an empty position id or an unusable cache entry; the
      // activity closes without showing anything.
      finish();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (nativeAd!=null) {
         nativeAd.clear(rootView);
      }
      // Runs even when onCreate finished early, in which case positionId may be null.
      InterstitialAdCache.remove(positionId);
      if (adHolder!=null) {
         UiDelayCallback adClickCallback =adHolder.getAdCallback();
         if (adClickCallback!=null) {
            adClickCallback.onAdClosed();
         }
      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      // Finishing in onStop means the interstitial does not survive being backgrounded.
      finish();
   }

   public  static  void  launch(Context context,String positionId){
      Intent intent=new Intent(context,InterstitialAdActivity.class);
      intent.putExtra("Ad_positionId",positionId);
      // NEW_TASK lets launch start the activity from a non-Activity context.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   private void  bindViews(){
      titleView = (TextView) findViewById(R.id.textview_title);
      summaryView = (TextView) findViewById(R.id.textview_summary);
      iconView = (AdIconView) findViewById(R.id.imageView_icon);
      mediaView = (NativeMediaView) findViewById(R.id.imageView_mediaview_banner);
      closeView=findViewById(R.id.button_close);
      installButton=(Button)findViewById(R.id.button_install);
      closeView.setOnClickListener(new CloseClickListener(this));
      rootView =findViewById(R.id.native_root_view);
   }
   private void  bindAd(NativeAdHolder holder){
      StaticNativeAd2 nativeAd = holder.nativeAd;
      //bind ad
      NativeAd ad = new NativeAd(getApplicationContext(), nativeAd);
      this.nativeAd =ad;
      titleView.setText(ad.getTitle());
      summaryView.setText(ad.getText());
      String callToAction= nativeAd.getCallToAction();
      if (!TextUtils.isEmpty(callToAction)) {
         installButton.setText(callToAction);
      } else {
         // Fallback label when the ad supplies no call to action.
         installButton.setText("Install");
      }
      // loadIcon repeats this check itself, so the icon is processed only when a drawable exists.
      if (ad.getIconImage() != null && ad.getIconImage().getDrawable() != null) {
         loadIcon(ad);
      }
      NativeViewBinder.Builder builder = new NativeViewBinder.Builder(rootView);
      builder.titleId(R.id.textview_title);
      builder.textId(R.id.textview_summary);
      builder.iconImageId(R.id.imageView_icon);
      builder.mainImageId(R.id.imageView_mediaview_banner);
      builder.callToActionId(R.id.button_install);

      // The ad-choice container id is passed as well; the Criteo banner adapter, for one, places
      // its banner view in that container when prepared.
      builder.adChoiceViewGroupId(R.id.ad_choice);
      ad.prepare(builder.build());
   }


   private void loadIcon(NativeAd h) {
      if (h.getIconImage() != null && h.getIconImage().getDrawable() != null) {
         // The cast requires the icon drawable to be a BitmapDrawable.
         BitmapDrawable bitmapDrawable = (BitmapDrawable) h.getIconImage().getDrawable();
         // Screen density goes to IconLoadTask along with the bitmap.
         float density = installButton.getContext().getResources().getDisplayMetrics().density;
         // The continuation runs on the UI thread so it can touch views; makeVoid discards its
         // result.
         Task
                 .call(new IconLoadTask(this, bitmapDrawable, density), Task.BACKGROUND_EXECUTOR)
                 .continueWith(
                         new IconLoadContinuation(this),
                         Task.UI_THREAD_EXECUTOR).makeVoid();

      }
   }

}
