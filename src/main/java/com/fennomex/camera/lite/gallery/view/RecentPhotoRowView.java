/*
 * Draws one list row in one of two modes. bindGroup shows a header with the group title, item
 * count, source label and a checkbox, and hides the photo cells. bindPhotos hides the header and
 * fills up to three photo cells from the group's first pictures. Both bind methods store the group
 * and listener, and the click and checkbox handlers later report that group back. ButterKnife
 * fills the view fields in onFinishInflate, so the row must be inflated before either bind method
 * is called.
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

/*
  A row of up to three photos, or a group header with title, source and item count.
 */
public class RecentPhotoRowView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Both callbacks receive currentGroup, which is the group passed to the most recent bind call.
     */
    public interface Listener {

        void onGroupClick(PhotoGroup group);

        void onGroupCheckChanged(PhotoGroup group, boolean isChecked);
    }

    @BindView(R.id.group_title)
    TextView headerView;

    @BindView(R.id.groupCheckBox)
    CheckBox groupCheckBox;

    @BindView(R.id.grouptag)
    TextView groupTag;

    @BindView(R.id.groupSource)
    TextView groupSource;

    @BindView(R.id.group_itemcount)
    TextView groupItemCount;

    @BindView(R.id.groupView)
    RelativeLayout groupView;

    /**
     * The binding builds this list from the three ids in order, and the loops below index 0 to 2
     * on that basis.
     */
    @BindViews({R.id.selectable_photo1, R.id.selectable_photo2, R.id.selectable_photo3})
    List<SelectablePhotoView> selectablePhotoViews;

    /**
     * Both bind methods set this together with listener, so onCheckedChanged only touches it once
     * a bind has run.
     */
    private PhotoGroup currentGroup = null;
    private Listener listener = null;

    public RecentPhotoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is attached to the source label only by bindGroup, and only when the row is not in
     * selected mode.
     */
    private View.OnClickListener sourceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onGroupClick(currentGroup);
            }
        }
    };

    public boolean selectState = false;

    /**
     * Stores the flag and passes it to each of the three cells, so the cells follow the row's
     * mode.
     */
    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
        //将逻辑传给每一个photo
        for (int i = 0; i < 3; i++) {
            selectablePhotoViews.get(i).setSelectState(selectState);
        }
    }

    /**
     * Fills cell i from picture i. A cell with no picture turns INVISIBLE, so a two-picture group
     * shows cells 0 and 1 and keeps an empty gap for cell 2. Only cell 0 is checked for the camera
     * and promotion marker thumbnails.
     */
    public void bindPhotos(PhotoGroup group, boolean selected,
                           final Listener listener,
                           SelectablePhotoView.Listener photoSelectionListener) {

        this.groupView.setVisibility(View.GONE);
        this.listener = listener;
        this.currentGroup = group;
        // The group checkbox visibility is still updated here even though groupView is hidden
        // above.
        this.groupCheckBox.setVisibility(selected ? View.VISIBLE : View.GONE);

        for (int i = 0; i < 3; i++) {
            SelectablePhotoView selectablePhotoView = selectablePhotoViews.get(i);
            // size >= i + 1 means index i exists. For example, with one picture only i == 0
            // passes.
            if (currentGroup.getPictures().size() >= i + 1) {

                Picture picture = (Picture) currentGroup.getPictures().get(i);
                if (i == 0) {
                    // The camera entry shows a fixed camera drawable, centered on a solid
                    // background, with both promotion views hidden.
                    if (TextUtils.equals(picture.getThumbnail(), "camera_icon_take_picture")) {
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.promotionDesc.setVisibility(GONE);
                        selectablePhotoView.promotionAdView.setVisibility(GONE);
                        selectablePhotoView.imageView.setImageDrawable(getResources().getDrawable(R.drawable.photo_camera));
                        selectablePhotoView.imageView.setBackgroundColor(getResources().getColor(R.color.gallery_enter_camera_color));
                        selectablePhotoView.imageView.setScaleType(ImageView.ScaleType.CENTER);
                        selectablePhotoView.setPicture(picture);
                    } else if (TextUtils.equals(picture.getThumbnail(), "launcher_promotion_mime_type")) {
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.promotionDesc.setVisibility(VISIBLE);
                        if (AdUtils.isAppInstalled(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getPackageName())) {
                            selectablePhotoView.promotionAdView.setVisibility(GONE);
                        } else {
                            selectablePhotoView.promotionAdView.setVisibility(VISIBLE);
                        }

                        // The same placeholder is used while the image loads and if the load
                        // fails.
                        Glide.with(MainApplication.getAppContext())
                                .load(AdUtils.getPromotionImageUrl())
                                .placeholder(R.drawable.launcher_promotion_placeholder)
                                .error(R.drawable.launcher_promotion_placeholder)
                                .fitCenter()
                                .into(selectablePhotoView.imageView);

                        selectablePhotoView.setPicture(picture);
                        selectablePhotoView.promotionDesc.setText(AdConfigManager.getInstance().getConfig().getDescription());
                        // The overlay is hidden so the promotion tile never looks selected.
                        selectablePhotoView.selectionOverlay.setVisibility(GONE);
                    } else {
                        selectablePhotoView.setVisibility(VISIBLE);
                        selectablePhotoView.promotionDesc.setVisibility(GONE);
                        selectablePhotoView.promotionAdView.setVisibility(GONE);
                        selectablePhotoView.setData(picture);
                    }

                } else {
                    selectablePhotoView.setVisibility(VISIBLE);
                    selectablePhotoView.promotionDesc.setVisibility(GONE);
                    selectablePhotoView.promotionAdView.setVisibility(GONE);
                    selectablePhotoView.setData(picture);
                }
            } else {
                // INVISIBLE rather than GONE keeps the cell's width, so the filled cells keep
                // their column positions.
                selectablePhotoView.setVisibility(INVISIBLE);
            }

            if (selected) {
                selectablePhotoView.showCheckBox();
            } else {
                selectablePhotoView.hideCheckBox();
            }

            // This runs after the checkbox step above and overrides it: the camera and promotion
            // tiles in cell 0 never show a checkbox, even in selected mode.
            if (i == 0 && currentGroup.getPictures().size() > 0) {
                if (TextUtils.equals(((Picture) currentGroup.getPictures().get(i)).getThumbnail(), "launcher_promotion_mime_type")
                        || TextUtils.equals(((Picture) currentGroup.getPictures().get(i)).getThumbnail(), "camera_icon_take_picture")) {
                    selectablePhotoView.hideCheckBox();
                }
            }

            // Every cell gets the listener, including invisible ones.
            selectablePhotoView.setListener(photoSelectionListener);
        }
    }

    /**
     * Shows the header for the group, with its checkbox and source label switched by selected
     * mode, and hides all three photo cells.
     */
    public void bindGroup(PhotoGroup group, boolean selected, Listener listener) {
        this.listener = listener;
        this.currentGroup = group;

        // The listener is removed before setChecked. Otherwise, loading the group's saved state
        // into the checkbox would call onCheckedChanged and report a change the user never made.
        this.groupCheckBox.setOnCheckedChangeListener(null);
        groupCheckBox.setChecked(group.isSelected());

        this.groupCheckBox.setOnCheckedChangeListener(this);
        this.groupCheckBox.setVisibility(selected ? View.VISIBLE : View.GONE);

        // The source label is clickable only outside selected mode. Null clears a listener left
        // over from an earlier bind.
        this.groupSource.setOnClickListener(selected ? null : sourceClickListener);
        this.groupSource.setText(currentGroup.getName());
        this.groupSource.setVisibility(selected ? View.GONE : View.VISIBLE);

        this.groupTag.setVisibility(selected ? View.GONE : View.VISIBLE);

        //隐藏所有selectablePhotoView
        for (SelectablePhotoView selectablePhotoView : selectablePhotoViews) {
            selectablePhotoView.setVisibility(GONE);
        }

        this.groupView.setVisibility(VISIBLE);
        this.headerView.setText(group.getTitle().toString());
        int itemCount = group.getCount();
        String title;
        // Only counts above one use the plural string. A count of 0 or 1 is formatted with the
        // singular string.
        if (itemCount > 1) {
            title = String.format(getContext().getString(R.string.item_count_plural), itemCount);
        } else {
            title = String.format(getContext().getString(R.string.item_count_singular), itemCount);
        }
        this.groupItemCount.setText(title);
    }

    /**
     * Does nothing until a bind call has set a listener. Otherwise it writes the new state into
     * the group before notifying.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            currentGroup.setSelected(isChecked);
            listener.onGroupCheckChanged(currentGroup, isChecked);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation finishes, because the child views don't exist before
        // then and every bound field would be null.
        ButterKnife.bind(this);
    }

}
