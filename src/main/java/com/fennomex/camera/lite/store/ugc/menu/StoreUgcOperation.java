/*
 * Drives the overflow menu on a store asset detail page and the delete flow it can start.
 * showMoreMenu builds a popup through PopupMenuHelper and registers this instance as the click
 * callback. onMenuItemClick then closes that popup and either opens a delete confirmation dialog
 * or logs a report event and opens the report screen. deleteMoment shows a loading dialog and
 * sends a MaterialCounter query with a DeleteMomentCallback. The static accessors expose the
 * confirm dialog and the loading dialog to those listener classes.
 */
package com.fennomex.camera.lite.store.ugc.menu;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.fennomex.camera.lite.materialugc.activities.MaterialReportActivity;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.materialugc.data.MaterialCounter;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.EventTracker;
import com.fennomex.camera.lite.ui.dialog.progress.loading.LoadingDialog;
import com.fennomex.camera.lite.views.PopupMenuHelper;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import org.ellalor.account.core.utils.DialogUtils;

public final class StoreUgcOperation implements PopupMenuHelper.MenuClickCallback {

  private FragmentActivity activity;
  private long artifactId;
  private boolean owner;
  private ConfirmDialog confirmDialog;
  private PopupWindow popupWindow;
  private LoadingDialog loadingDialog;
  private long requestId;

  /**
   * requestId stays -1 until deleteMoment stores the id returned by the query.
   */
  public StoreUgcOperation(FragmentActivity activity, long artifactId, boolean owner) {
    this.activity = activity;
    this.artifactId = artifactId;
    this.owner = owner;
    this.requestId = -1;
  }

  @Override
  public void onMenuItemClick(int position) {
    if (isDebug()) {
      Log.i(TAG, "onClickMenu() called with: position = [" + position + "]");
    }
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
    // Delete is chosen only for owners at position 0, because their menu lists delete first. Every
    // other case is a report, for example position 1 for an owner or position 0 for a non-owner.
    if (owner && position == 0) {
      confirmDialog =
          ConfirmDialog.newInstance(activity, activity.getResources().getString(
              R.string.edit_delete),
              activity.getResources().getString(R.string.store_material_delete_warning_dialog_title),
              8,
              activity.getResources().getString(R.string.cancel),
              activity.getResources().getString(R.string.confirm), true,
              true);

      // The listener is given this instance rather than the dialog, so it can use the accessors
      // below.
      confirmDialog.setListener(new DeleteConfirmListener(this));

      confirmDialog.setCancelable(true);
      confirmDialog.show(activity.getSupportFragmentManager(), null);
    } else {
      EventTracker.getInstance().track(
          "report_btn", "store_asset_detail_page", "", "",
          String.valueOf(artifactId));
      MaterialReportActivity.start(activity, artifactId, "store_asset_detail_page");
    }
  }

  private final static boolean isDebug = false;

  private static String TAG = "SolidStoreUgcOperation";

  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }
  }

  /**
   * The dialog is created once and then reused. If it is already showing, the new message is not
   * applied, so a second call during a delete keeps the first text.
   */
  private final void showLoading(String msg) {
    if (this.loadingDialog == null) {
      this.loadingDialog = new LoadingDialog(activity);
    }

    if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
        dialog.setMessage(msg);
      }

      DialogUtils.show((Dialog)this.loadingDialog);
    }

  }

  /**
   * The reference is cleared only when the dialog was showing. A dialog that was created but never
   * shown stays cached for the next showLoading call.
   */
  private final void hideLoadingDialog() {
    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
      DialogUtils.dismiss((Dialog)this.loadingDialog);
      this.loadingDialog = (LoadingDialog)null;
    }

  }

  // Accessors for the listener classes of this package.
  public static final ConfirmDialog getConfirmDialog(StoreUgcOperation $this) {
    return $this.confirmDialog;
  }

  /**
   * This lets code outside the class close the loading dialog, since hideLoadingDialog is private.
   */
  public static final void hideLoadingDialogOf(StoreUgcOperation $this) {
    $this.hideLoadingDialog();
  }

  /**
   * Because isDebug is a false constant, every logging branch guarded by it is skipped.
   */
  public static final boolean isDebug() {
    return isDebug;
  }

  public static final String getTag() {
    return TAG;
  }

  public final FragmentActivity getActivity() {
    return activity;
  }

  public final long getArtifactId() {
    return artifactId;
  }

  /**
   * Item order here must match the positions checked in onMenuItemClick.
   */
  public final void showMoreMenu(View v) {

    int[] texts;

    int[] icons;

    // Owners get two entries (delete, report) and everyone else gets one (report). In each branch,
    // texts and icons have the same length and order.
    if (owner) {

      texts = new int[]{
              R.string.edit_delete,
              R.string.ugc_resource_report_entry
      };

      icons = new int[]{
              R.drawable.square_moment_delete_icon,
              R.drawable.square_moment_report_icon
      };
    } else {

      texts = new int[]{
              R.string.ugc_resource_report_entry
      };

      icons = new int[]{
              R.drawable.square_moment_report_icon
      };
    }

    PopupMenuHelper.Builder builder =
            PopupMenuHelper.with(v);
    builder.setIcons(icons);
    builder.setTitles(texts);
    builder.setOffset(6);
    builder.setCallback(this);
    // Kept so onMenuItemClick can dismiss the window.
    this.popupWindow = builder.build();
    if (isDebug) {
      Log.i(TAG, "onMoreClick: show menu window");
    }
  }

  /**
   * The query uses the parameter, not the artifactId field, so a caller can delete an id other
   * than the one this instance was built with.
   */
  public final void deleteMoment(final long artifactId) {
    if (isDebug) {
      StringBuilder logMessage = new StringBuilder();
      logMessage.append("dealDeleteMoment() called with: artifactId = [");
      logMessage.append(artifactId);
      logMessage.append(']');
      Log.i(TAG, logMessage.toString());
    }

    String deletingText = this.activity.getResources().getString(R.string.deleting);
    this.showLoading(deletingText);
    MaterialItem item = new MaterialItem(artifactId);
    // Each call overwrites requestId, so only the id of the latest query is kept.
    this.requestId = MaterialCounter.instance.get().query(item, new DeleteMomentCallback(this, artifactId));
  }
}
