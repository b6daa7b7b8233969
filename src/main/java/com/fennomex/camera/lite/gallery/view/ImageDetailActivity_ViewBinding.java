/*
 * Binds ImageDetailActivity's view fields and click handlers in one pass: each required view is
 * found by id and cast where the field needs an ImageView or TextView. Seven of the views get a
 * click listener built from this binding and the activity. Those seven are also kept in private
 * fields, so unbind can remove their listeners after the activity's fields are nulled. unbind may
 * run only once.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.PhotoViewPager;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  /**
   * Private references to the clickable views, separate from the activity's fields; unbind uses
   * them only to remove listeners.
   */
  private View switchGalleryView;

  private View shareView;

  private View deleteView;

  private View editView;

  private View backView;

  private View detailView;

  private View moreView;

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.galleryImagePager = Utils.findRequiredViewAsType(source, R.id.galleryImagePager, "field 'galleryImagePager'", PhotoViewPager.class);
    target.buttonGroupView = Utils.findRequiredView(source, R.id.buttonGroup, "field 'buttonGroupView'");
    // The description string names both the field and the click method, so a missing view reports
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.switch_gallery_top_menu, "field 'switchGalleryTopMenuButton' and method 'onClickShowGallery'");
    // castView narrows the view already found; this button is typed as an ImageView, while most
    // other clickable fields stay plain Views.
    target.switchGalleryTopMenuButton = Utils.castView(view, R.id.switch_gallery_top_menu, "field 'switchGalleryTopMenuButton'", ImageView.class);
    switchGalleryView = view;
    view.setOnClickListener(new SwitchGalleryClickListener(this, target));
    target.noPhoto = Utils.findRequiredViewAsType(source, R.id.no_photo, "field 'noPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = view;
    shareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    target.viewPagerTitle = Utils.findRequiredViewAsType(source, R.id.view_pager_title, "field 'viewPagerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteImage, "field 'deleteButton' and method 'onClickDeleteImage'");
    target.deleteButton = view;
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.editImage, "field 'editImage' and method 'onClickEditImage'");
    target.editImage = view;
    editView = view;
    view.setOnClickListener(new EditClickListener(this, target));
    target.imageCounter = Utils.findRequiredViewAsType(source, R.id.image_counter, "field 'imageCounter'", TextView.class);
    target.mToolbarLayout = Utils.findRequiredView(source, R.id.toolBarLayout, "field 'mToolbarLayout'");
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backButton' and method 'close'");
    target.backButton = Utils.castView(view, R.id.backBtn, "field 'backButton'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.detailImage, "field 'detailButton' and method 'OnClickDetailInfo'");
    target.detailButton = view;
    detailView = view;
    view.setOnClickListener(new DetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.more, "field 'moreButton' and method 'onClickShowMenu'");
    target.moreButton = view;
    moreView = view;
    view.setOnClickListener(new MoreClickListener(this, target));
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", TextView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'deleteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImagePager = null;
    target.buttonGroupView = null;
    target.switchGalleryTopMenuButton = null;
    target.noPhoto = null;
    target.shareButton = null;
    target.viewPagerTitle = null;
    target.deleteButton = null;
    target.editImage = null;
    target.imageCounter = null;
    target.mToolbarLayout = null;
    target.backButton = null;
    target.detailButton = null;
    target.moreButton = null;
    target.detailText = null;
    target.shareText = null;
    target.editText = null;
    target.deleteText = null;

    // Listeners are removed through the private references, because the activity's fields were
    // cleared just above.
    switchGalleryView.setOnClickListener(null);
    switchGalleryView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
