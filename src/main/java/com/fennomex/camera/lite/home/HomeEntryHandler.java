/*
 * Wires the home screen's buttons to a MenActivity and routes their clicks to the matching
 * feature, finding every view id by resource name at runtime instead of through compiled
 * constants. init registers the activity as the click listener, and the activity is then expected
 * to hand each click to onClick, which compares the clicked view's id against the same looked-up
 * names. The class also serves as a sticker store load callback: when a category list arrives, it
 * asks StickerRepository to load content for the first category. The lookups in init need the
 * activity's layout already in place, or setOnClickListener fails on a missing view.
 */
package com.fennomex.camera.lite.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chipokonfig.glob.DalrezoConfApp;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.MenActivity;
import com.fennomex.camera.lite.store.activity.SolidStoreActivity;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.bean.StickerCategory;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;

import java.lang.reflect.Method;
import java.util.List;

public final class HomeEntryHandler implements StoreLoadCallback<List<StickerCategory>> {

  HomeEntryHandler() {
  }

  @Override
  public void onDataLoaded(List<StickerCategory> data, boolean isFinish) {
    // A null or empty list is ignored, and only the first category is used even when more arrive.
    if (data != null && !data.isEmpty()) {
      StickerCategory category = data.get(0);
      int categoryId = category.getCategoryId();
      StickerRepository.Loader.load(MainApplication.getAppContext(), 6,
          categoryId, 7, 0, HomeFunctionTracker.SOURCE_PAGE);
    }

  }

  @Override
  public void onLoadError(StoreErrorCode errorCode) {

  }

  public static void init(MenActivity activity) {
    findViewById(activity, "home_cut").setOnClickListener(activity);

    findViewById(activity, "home_bt_face").setOnClickListener(activity);
    findViewById(activity, "home_bt_edit").setOnClickListener(activity);
    findViewById(activity, "home_camera").setOnClickListener(activity);
    findViewById(activity, "home_bt_store").setOnClickListener(activity);
    // The YouFace view gets no listener yet; whether it becomes clickable or is hidden depends on
    // the config check below.
    View youFace = findViewById(activity, "home_bt_youface");
    findViewById(activity, "home_message_action").setOnClickListener(activity);
    // The remote config decides whether the YouFace entry is offered
    if (DalrezoConfApp.getNode(activity, "node2").getBool("extra_enable_youface", true)) {
      youFace.setOnClickListener(activity);
    } else {
      // INVISIBLE rather than GONE keeps the button's space, so the rest of the home layout does
      // not shift.
      youFace.setVisibility(View.INVISIBLE);
    }

  }

  /**
   * getIdentifier returns 0 when no id has this name, so a mistyped name matches no view.
   */
  private static int getId(Context activity, String idName) {
    return activity.getResources().getIdentifier(idName,
        "id",
        activity.getPackageName());
  }

  private static View findViewById(Activity activity, String idName) {
    return activity.findViewById(getId(activity, idName));
  }

  public static void onClick(Context activity, View view) {
    // Ids are looked up again on every click, one branch at a time, until a name matches the
    // clicked view.
    if (view.getId() == getId(activity, "home_cut")) {
      HomeFunctionTracker.openCut(activity);

    } else if (view.getId() == getId(activity, "home_bt_face")) {
      HomeFunctionTracker.openFace(activity);

    } else if (view.getId() == getId(activity, "home_bt_edit")) {
      HomeFunctionTracker.openEdit(activity);

    } else if (view.getId() == getId(activity, "home_camera")) {
      HomeFunctionTracker.openCamera(activity);

    } else if (view.getId() == getId(activity, "home_bt_store")) {
      SolidStoreActivity.launch(activity, "home_page");
    } else if (view.getId() == getId(activity, "home_bt_youface")) {
      String youFaceId = "makebeauty.HDPhotoEditor.FaceMakeup.SelfieCamera.PhotoEditorMakeup";
      try {
        // Tries the Play Store app's market scheme first; if no activity handles it, the catch
        // opens the same listing over https.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id="+ youFaceId +"&referrer=utm_source%3Dcp_cutter"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch (android.content.ActivityNotFoundException anfe) {
        activity.startActivity(
            new Intent(Intent.ACTION_VIEW,
               Uri.parse(
                   "https://play.google.com/store/apps/details?id="+ youFaceId +
                       "&referrer=utm_source%3Dcp_cutter"))
        );
      }
    } else if (view.getId() == getId(activity, "home_message_action")) {
      // The message center is looked up reflectively
      try {
        // Any failure here, such as a missing class or method, is caught and only printed, so the
        // button then does nothing.
        Class c = Class.forName("com.dalrezo.message.MessageCenter");
        Method m = c.getMethod("open", Context.class);
        m.invoke(null, activity);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }
}
