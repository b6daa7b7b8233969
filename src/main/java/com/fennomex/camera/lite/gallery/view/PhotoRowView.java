/*
 * Lays out one gallery list row that is bound either as a group header or as a row of up to three
 * photo tiles. bindGroup shows the header with its title and group checkbox and hides the tiles,
 * while bindRow hides the header and fills the three SelectablePhotoView slots from the group's
 * pictures. In the first slot, a camera tile or a promotion tile can stand in for a photo, keyed
 * by sentinel thumbnail strings. onFinishInflate must run first, because both bind methods use the
 * fields it binds. Group checkbox changes go back to the group and then to the row's Listener.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.StickerManager;

import java.util.List;


public class PhotoRowView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private PhotoGroup group = null;
    private Listener listener = null;
    public boolean selectState = false;

    /**
     * Attached only to the Glide load for the camera tile; the promotion image and ordinary photos
     * load without it.
     */
    private RequestListener<Integer, GlideDrawable> glideListener = new PhotoRowRequestListener(this);

    /**
     * ButterKnife fills the list in id order, so index 0 is selectable_photo1 and the loops below
     * address the slots by position.
     */
    @BindViews({R.id.selectable_photo1,R.id.selectable_photo2,R.id.selectable_photo3})
    List<SelectablePhotoView> selectablePhotoViews;

    @BindView(R.id.group_title)TextView headerView;
    @BindView(R.id.groupCheckBox)CheckBox groupCheckBox;
    @BindView(R.id.groupView)RelativeLayout groupView;

    public PhotoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds a photo row; the same PhotoGroup also drives bindGroup, so both row kinds share the
     * group and listener fields.
     */
    public void bindRow(PhotoGroup group, boolean selectState, Listener listener, SelectablePhotoView.Listener picListener) {
        groupView.setVisibility(GONE);
        this.listener = listener;
        this.group = group;

        groupCheckBox.setVisibility(selectState ? VISIBLE : GONE);

        // Always walks all three slots, so a reused view gets every slot reset even when the group
        // has fewer pictures.
        for (int i = 0; i < 3; i++) {
            SelectablePhotoView selectablePhotoView = selectablePhotoViews.get(i);

            // True when picture index i exists; with two pictures, slots 0 and 1 are filled and
            // slot 2 goes to the else branch.
            if (group.getPictures().size() >= i + 1) {
                Picture picture = group.getPictures().get(i);

                // Only the first slot checks the thumbnail for the camera and promotion sentinels;
                // the other slots always treat the picture as a photo or sticker.
                if(i == 0) {
                    if(TextUtils.equals(picture.getThumbnail(), "camera_icon_take_picture")) {
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.setRedHintView(false);
                        selectablePhotoView.promotionDesc.setVisibility(GONE);
                        selectablePhotoView.promotionAdView.setVisibility(GONE);
                        Glide.with(MainApplication.getAppContext())
                                .load(R.drawable.photo_camera)
                                .listener(glideListener)
                                .into(selectablePhotoView.imageView);
                        // CENTER keeps the camera drawable at its own size over the colored
                        // background instead of scaling it to the tile.
                        selectablePhotoView.imageView.setScaleType(ImageView.ScaleType.CENTER);
                        selectablePhotoView.imageView.setBackgroundColor(getResources().getColor(R.color.gallery_enter_camera_color));
                        selectablePhotoView.setPicture(picture);
                    }
                    else if(TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                         //ad
                        selectablePhotoView.setRedHintView(false);
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.promotionDesc.setVisibility(VISIBLE);
                        // The install prompt is hidden when the configured promotion package is
                        // already on the device and shown otherwise.
                        if (AdUtils.isAppInstalled(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getPackageName())) {
                            selectablePhotoView.promotionAdView.setVisibility(GONE);
                        }
                        else
                            selectablePhotoView.promotionAdView.setVisibility(VISIBLE);
                        Glide.with(MainApplication.getAppContext())
                                .load(AdUtils.getPromotionImageUrl())
                                .placeholder(R.drawable.launcher_promotion_placeholder)
                                .error(R.drawable.launcher_promotion_placeholder)
                                .fitCenter()
                                .into(selectablePhotoView.imageView);
                        selectablePhotoView.setPicture(picture);
                        selectablePhotoView.promotionDesc.setText(AdConfigManager.getInstance().getConfig().getDescription());
                        // Hides the selection overlay so the promotion tile never looks selected.
                        selectablePhotoView.selectionOverlay.setVisibility(GONE);
                    } else {
                        // Stickers get the red hint and the sticker background; every other
                        // picture gets the plain photo background.
                        if (isSticker(picture)) {
                            selectablePhotoView.setVisibility(VISIBLE);
                            selectablePhotoView.promotionDesc.setVisibility(GONE);
                            selectablePhotoView.promotionAdView.setVisibility(GONE);
                            selectablePhotoView.setRedHintView(true);
                            selectablePhotoView.setData(picture);
                            selectablePhotoView.setPictureViewBg(R.drawable.gallery_sticker_photo_backgroud);
                        } else {
                            selectablePhotoView.setRedHintView(false);
                            selectablePhotoView.setVisibility(VISIBLE);
                            selectablePhotoView.promotionDesc.setVisibility(GONE);
                            selectablePhotoView.promotionAdView.setVisibility(GONE);
                            selectablePhotoView.setData(picture);
                            selectablePhotoView.setPictureViewBg(R.drawable.gallery_photo_background);
                        }
                    }
                }else {
                    if (isSticker(picture)) {
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.promotionDesc.setVisibility(GONE);
                        selectablePhotoView.promotionAdView.setVisibility(GONE);
                        selectablePhotoView.setRedHintView(true);
                        selectablePhotoView.setData(picture);
                        selectablePhotoView.setPictureViewBg(R.drawable.gallery_sticker_photo_backgroud);
                    } else {
                        selectablePhotoView.setRedHintView(false);
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.promotionDesc.setVisibility(GONE);
                        selectablePhotoView.promotionAdView.setVisibility(GONE);
                        selectablePhotoView.setData(picture);
                        selectablePhotoView.setPictureViewBg(R.drawable.gallery_photo_background);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's width, so the filled tiles
                // stay in their columns.
                selectablePhotoView.setVisibility(INVISIBLE);
            }

            // Every slot's checkbox follows the selection mode, even for slots that are invisible.
            if (selectState) {
                selectablePhotoView.showCheckBox();
            } else {
                selectablePhotoView.hideCheckBox();
            }
            // Runs after the show/hide step above, so camera and promotion tiles lose their
            // checkbox even in selection mode; moving it earlier would let showCheckBox bring the
            // box back.
            if(i == 0 && (TextUtils.equals(group.getPictures().get(i).getThumbnail(), "launcher_promotion_mime_type") || TextUtils.equals(group.getPictures().get(i).getThumbnail(), "camera_icon_take_picture"))){
                selectablePhotoView.hideCheckBox();
            }
            selectablePhotoView.setListener(picListener);
        }
    }

    /**
     * Binds a header row: it restores the group's checked state, shows the title, and collapses
     * the photo slots.
     */
    public void bindGroup(final PhotoGroup group, boolean selectState, Listener listener) {
        this.listener = listener;
        this.group = group;

        // detach the listener so restoring the checked state does not report a change
        groupCheckBox.setOnCheckedChangeListener(null);
        groupCheckBox.setChecked(group.isSelected());
        groupCheckBox.setOnCheckedChangeListener(this);
        groupCheckBox.setVisibility(selectState ? VISIBLE : GONE);

        // GONE, not INVISIBLE, so a header row takes no height for the three tiles.
        for (SelectablePhotoView selectablePhotoView : selectablePhotoViews) {
            selectablePhotoView.setVisibility(GONE);
        }
        groupView.setVisibility(VISIBLE);
        headerView.setText(group.getTitle().toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a listener the change is ignored and the group's selected flag is not updated,
        // so the checkbox and the model can drift apart until the next bindGroup.
        if (listener != null) {
            group.setSelected(isChecked);
            listener.onGroupChecked(group, isChecked);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Stores the flag and pushes it to all three slots; bindRow takes its own selectState argument
     * and does not read this field.
     */
    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
        for (int i = 0; i < 3; i++) {
            SelectablePhotoView selectablePhotoView = selectablePhotoViews.get(i);
            selectablePhotoView.setSelectState(selectState);
        }
    }

    /**
     * Caches the sticker check in the picture's tag. A null tag, or any picture in the "Sticker"
     * bucket, is looked up again through StickerManager and the Boolean result is stored.
     * Otherwise the cached Boolean is reused, and a tag that is not a Boolean yields false.
     */
    private boolean isSticker(Picture picture) {
        boolean ret = false;
        Object object = picture.getTag();
        if (object == null || TextUtils.equals(picture.getBucketName(), "Sticker")) {
            ret = StickerManager.getInstance().isSticker(picture.getPath());
            picture.setTag(ret);
        } else {
            if (object instanceof Boolean) {
                ret = (Boolean) object;
            }
        }
        return ret;
    }

    public interface Listener {
        void onGroupChecked(PhotoGroup group, boolean checked);
    }
}
