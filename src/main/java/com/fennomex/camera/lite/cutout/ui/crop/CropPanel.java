/*
 * Bottom panel for cropping a cut-out layer, with close and save buttons, a title view and a crop
 * option list, relaying each user choice to a CropPresenter. initViews starts both the option list
 * and the presenter on free cropping, and later picks flow through onCropTypeSelected to the
 * presenter. The presenter may be set before or after initViews, and each call to it is skipped
 * while it is null. The layer title is applied by initViews or setLayer, whichever runs once the
 * title view exists.
 */
package com.fennomex.camera.lite.cutout.ui.crop;

import android.view.View;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.CropPresenter;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.model.crop.CropType;

public class CropPanel extends BaseOperationItemView<CropPresenter> implements View.OnClickListener, CutoutCropOptionListView.Listener {

    private View closeButton;
    private View saveButton;
    private TextView nameView;
    private CutoutCropOptionListView optionList;
    private CropPresenter presenter;

    private final boolean enabled = false;
    public final String defaultTitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_crop_layout;
    }

    @Override
    public void initViews() {
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.saveButton = rootView.findViewById(R.id.save_button);

        nameView = rootView.findViewById(R.id.tv_name_view);

        optionList = rootView.findViewById(R.id.crop_layout);

        this.saveButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);

        optionList.setListener(this);
        // Both the list and the presenter are set to free cropping, so the list's selection and
        // the presenter's mode start out the same.
        optionList.setCropType(CropType.CROP_TYPE_FREE);

        // setLayer may have run before the views existed; applying the layer's name here covers
        // that order.
        if (layer != null) {
            nameView.setText(layer.nameRes);
        }

        if (presenter != null) {
            presenter.setCropType(CropType.CROP_TYPE_FREE);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void dismiss() {
        AnimationHelper.showView(rootView);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.close_button) {
            // Closing waits for the panel animation and calls presenter.close in its completion
            // callback, whereas save is called at once.
            AnimationHelper.playAnimation(rootView, () -> {
                if (presenter != null) {
                    presenter.close();
                }
            });
        } else if (viewId == R.id.save_button) {
            if (presenter != null) {
                presenter.save();
            }
        }
    }

    @Override
    public void setPresenter(CropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CropPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setLayer(CutOutLayer item) {
        this.layer = item;

        // nameView is null until initViews runs; in that case initViews applies the name instead.
        if (this.layer != null && nameView != null) {
            nameView.setText(this.layer.nameRes);
        }
    }

    @Override
    public void onCropTypeSelected(CropType type) {
        if (presenter != null) {
            presenter.setCropType(type);
        }
    }
}
