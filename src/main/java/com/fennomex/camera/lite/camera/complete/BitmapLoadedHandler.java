/*
 * Takes the bitmap loaded in the background and, on the UI thread, lays out CameraCompleteFragment
 * around it. A null result shows a toast and leaves the page. Otherwise the bitmap's
 * height-to-width ratio sets isTall, the margins and the icon colours, and posted runnables show
 * the photo and the menu. Saving starts unless saveStarted is already set.
 */
package com.fennomex.camera.lite.camera.complete;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class BitmapLoadedHandler implements Continuation<Bitmap, Object> {

  final CameraCompleteFragment fragment;

  BitmapLoadedHandler(CameraCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object then(Task<Bitmap> task) throws Exception {
    fragment.bitmap = task.getResult();
    if (fragment.bitmap == null) {
      Toast.makeText(fragment.activity, fragment.activity.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
      fragment.activity.onBackPressed();
      return null;
    }

    // Height divided by width. A bitmap 3000 wide and 4000 high gives 1.33, so isTall becomes true
    // and the restyle block is skipped. A square bitmap gives 1.0 and restyles the auto-save row.
    float longFactor = (float) fragment.bitmap.getHeight() / (float) fragment.bitmap.getWidth();

    if (longFactor > 1.7f) {
      fragment.isTall = false;
    } else {
      fragment.isTall = true;
      if (longFactor > 1.2f) {
        //do nothing
      } else {
        fragment.mAutoSaveLayout.setBackgroundDrawable(null);
        fragment.mAutoSaveCb.setBackgroundResource(R.drawable.auto_save_cbbg_black);
        fragment.mAutoSaveTv.setTextColor(fragment.getAppResources().getColor(R.color.primary_text_default_material_light));
      }
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.showPhoto.getLayoutParams();

      Point point = fragment.getDisplaySize();
      // Reserves the screen height left below a photo area of width times 1.42 on screens taller
      // than 1.8:1, or width times 1.33 otherwise. For a 1080x2340 screen that is 2340 - 1533.6,
      // cast down to 806.
      int bottomMargin = (int) (point.y - point.x * ((float) point.y / (float) point.x > 1.8 ? 1.42f : 1.33f));

      params.setMargins(0, 0, 0, bottomMargin);
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // With the ABOVE rule removed, the bottom margin alone sets the photo's lower edge.
        // removeRule exists only from API 17.
        params.removeRule(RelativeLayout.ABOVE);
      }
      fragment.showPhoto.setLayoutParams(params);
    }

    fragment.showPhoto.post(new PhotoLayoutRunnable(this));

    // The tall case waits 250 ms before showing the menu. The other case also fits the image, in
    // the same posted step.
    if (fragment.isTall) {
      fragment.showPhoto.postDelayed(new Runnable() {
        @Override
        public void run() {
          fragment.showMenu();
        }
      }, 250);
    } else {
      fragment.showPhoto.post(new Runnable() {
        @Override
        public void run() {
          fragment.showMenu();
          fragment.showPhoto.fitImage();
        }
      });
    }

    fragment.setIconColor(fragment.isTall);

    if (!fragment.saveStarted) {
      fragment.saveImage();
    }
    return null;
  }
}
