/*
 * Renders one row of a grouped photo grid, either as a group header with a title or as up to three
 * photo cells. The caller picks the mode for each row: bind fills the three
 * CommonSelectablePhotoView cells from a PhotoGroup's pictures, while bindHeader hides the cells
 * and shows the title. In header mode, toggling the group checkbox marks the group selected and
 * notifies the row's Listener. The first picture may be a special entry, a camera shortcut or a
 * promotion tile, which is recognised by its thumbnail string and drawn differently, without a
 * checkbox. ButterKnife binds the child views in onFinishInflate, so bind, bindHeader and
 * setSelectState rely on inflation having finished first.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;

import java.util.List;

public class CommonPhotoRowView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Exactly three cells, in layout order; every loop below indexes 0 to 2 and so depends on all
     * three ids resolving.
     */
    @BindViews({R.id.selectable_photo1, R.id.selectable_photo2, R.id.selectable_photo3})
    List<CommonSelectablePhotoView> selectablePhotoViews;
    @BindView(R.id.groupCheckBox)
    CheckBox groupCheckBox;
    @BindView(R.id.group_title)
    TextView headerView;
    @BindView(R.id.groupView)
    RelativeLayout groupView;

    @BindView(R.id.group_iamge)
    View group_iamge;

    /**
     * Group last passed to bind or bindHeader; the group checkbox callback writes its selected
     * flag.
     */
    private PhotoGroup data = null;
    private CommonPhotoRowView.Listener listener = null;

    /**
     * Last value given to setSelectState; only recorded here, while the animation itself runs in
     * each cell.
     */
    public boolean selectState = false;

    public CommonPhotoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the annotated fields; until this runs they are null, so no bind method may be
        // called before inflation finishes.
        ButterKnife.bind(this);
    }

    /**
     * Turns the row into a picture row: the header area is hidden, each cell shows the picture at
     * the same index, and cells beyond the list size become INVISIBLE. For example, with two
     * pictures, cells 0 and 1 are shown and cell 2 is invisible. Each cell's checkbox follows
     * inSelectionMode, except for a camera or promotion tile in cell 0. Every cell, shown or not,
     * receives selectablePhotoViewListener.
     */
    public void bind(PhotoGroup data, boolean inSelectionMode, CommonPhotoRowView.Listener listener, CommonSelectablePhotoView.Listener selectablePhotoViewListener) {
        groupView.setVisibility(View.GONE);
        this.listener = listener;
        this.data = data;
        this.groupCheckBox.setVisibility(View.GONE);
        this.group_iamge.setVisibility(VISIBLE);
        for (int i = 0; i < 3; i++) {
            // 不够三张图片时,隐藏
            if (data.getPictures().size() >= i + 1) {
                Picture picture = this.data.getPictures().get(i);
                if (i == 0) {
                    // A thumbnail equal to this marker string is the camera shortcut. It gets a
                    // fixed icon centred on a solid colour and is given setPicture rather than
                    // setData, so no checked state, count or Glide load is applied.
                    if (TextUtils.equals(picture.getThumbnail(), "camera_icon_take_picture")) {
                        selectablePhotoViews.get(i).setVisibility(VISIBLE);
                        selectablePhotoViews.get(i).promotionDesc.setVisibility(GONE);
                        selectablePhotoViews.get(i).promotionAdView.setVisibility(GONE);
                        //相机ICON
                        selectablePhotoViews.get(i).imageView.setImageDrawable(getResources().getDrawable(R.drawable.photo_camera));
                        selectablePhotoViews.get(i).imageView.setBackgroundColor(getResources().getColor(R.color.gallery_enter_camera_color));

                        selectablePhotoViews.get(i).imageView.setScaleType(ImageView.ScaleType.CENTER);
                        selectablePhotoViews.get(i).setPicture(picture);
                    } else if (TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                        selectablePhotoViews.get(i).setVisibility(VISIBLE);
                        selectablePhotoViews.get(i).promotionDesc.setVisibility(VISIBLE);
                        if (AdUtils.isAppInstalled(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getPackageName())) {
                            selectablePhotoViews.get(i).promotionAdView.setVisibility(GONE);
                        } else {
                            selectablePhotoViews.get(i).promotionAdView.setVisibility(VISIBLE);
                        }
                        Glide.with(MainApplication.getAppContext()).load(AdUtils.getPromotionImageUrl()).placeholder(R.drawable.launcher_promotion_placeholder).error(R.drawable.launcher_promotion_placeholder).fitCenter().into(selectablePhotoViews.get(i).imageView);
                        selectablePhotoViews.get(i).setPicture(picture);
                        selectablePhotoViews.get(i).promotionDesc.setText(AdConfigManager.getInstance().getConfig().getDescription());
                        selectablePhotoViews.get(i).selectionOverlay.setVisibility(GONE);
                    } else {
                        selectablePhotoViews.get(i).setVisibility(VISIBLE);
                        selectablePhotoViews.get(i).promotionDesc.setVisibility(GONE);
                        selectablePhotoViews.get(i).promotionAdView.setVisibility(GONE);
                        selectablePhotoViews.get(i).setData(picture);
                    }
                } else {
                    selectablePhotoViews.get(i).setVisibility(View.VISIBLE);
                    selectablePhotoViews.get(i).promotionDesc.setVisibility(GONE);
                    selectablePhotoViews.get(i).promotionAdView.setVisibility(GONE);
                    selectablePhotoViews.get(i).setTag(null);
                    selectablePhotoViews.get(i).setData(picture);
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's layout space, so the shown
                // cells keep their positions.
                selectablePhotoViews.get(i).setVisibility(View.INVISIBLE);
            }
            // Applied to hidden cells too, so a cell's checkbox state always matches the current
            // mode.
            if (inSelectionMode) {
                selectablePhotoViews.get(i).showCheckBox();
            } else {
                selectablePhotoViews.get(i).hideCheckBox();
            }
            // Runs after the selection-mode toggle so that it overrides it: the special tiles in
            // cell 0 never show a checkbox. The isEmpty check guards get(0) for a group with no
            // pictures.
            if (i == 0 && !this.data.getPictures().isEmpty()
                    && (TextUtils.equals(this.data.getPictures().get(i).getThumbnail(), "launcher_promotion_mime_type")
                    || TextUtils.equals(this.data.getPictures().get(i).getThumbnail(), "camera_icon_take_picture"))) {
                selectablePhotoViews.get(i).hideCheckBox();
            }

            selectablePhotoViews.get(i).setListener(selectablePhotoViewListener);
        }
    }

    /**
     * Turns the row into a group header: all three cells are GONE so the row collapses to the
     * title bar. The checkbox listener is removed while setChecked restores the stored state;
     * otherwise onCheckedChanged would fire and report a change the user did not make. The
     * listener is reattached afterwards, and the checkbox itself ends up GONE.
     */
    public void bindHeader(PhotoGroup data, boolean inSelection, CommonPhotoRowView.Listener listener) {
        this.listener = listener;
        this.data = data;
        this.groupCheckBox.setOnCheckedChangeListener(null);
        this.groupCheckBox.setChecked(data.isSelected());
        this.groupCheckBox.setOnCheckedChangeListener(this);
        this.groupCheckBox.setVisibility(View.GONE);
        for (int i = 0; i < 3; i++) {
            selectablePhotoViews.get(i).setVisibility(View.GONE);
        }
        // 分组显示
        groupView.setVisibility(VISIBLE);
        group_iamge.setVisibility(GONE);
        this.headerView.setText(data.getTitle().toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The group's selected flag is updated only when a listener is set; with a null listener,
        // a toggle changes the checkbox but not data.
        if (listener != null) {
            this.data.setSelected(isChecked);
            listener.onGroupCheckChanged(this.data, isChecked);
        }
    }

    /**
     * Forwards the flag to every cell, and each cell animates its own padding.
     */
    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
        for (int i = 0; i < 3; i++) {
            selectablePhotoViews.get(i).setSelectState(selectState);
        }
    }

    /**
     * Called after the group's selected flag has already been set to the new value.
     */
    public interface Listener {
        public void onGroupCheckChanged(PhotoGroup photoGroup, boolean isSelected);
    }
}
