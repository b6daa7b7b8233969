/*
 * Frame overlay for the makeup camera that sizes a top strip from the preview's aspect ratio and a
 * face outline from the screen width. A crop type resolves to an aspect ratio and then takes the
 * same path. The bound views must sit inside a RelativeLayout parent for the layout parameter
 * casts to work.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.crop.CropType;
import com.fennomex.camera.lite.utils.AppUtils;

public class MakeupOverlayView extends FrameLayout {

    @BindView(R.id.imgTop) View imgTop;
    @BindView(R.id.imgFace) View imgFace;

    private CropType cropType;
    private AspectRatio aspectRatio;

    public MakeupOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_makeup_face_perview, this);
        ButterKnife.bind(this, view);
    }

    /**
     * A null ratio is stored but leaves the views' sizes unchanged.
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (this.aspectRatio != null) {
            // Tall and wide versions of one ratio give the same value. For example, 3:4 gives
            // 1.333 and 4:3 gives 0.75, which inverts to 1.333, so both yield a top height of
            // about 66.7dp. A square ratio uses 1.2, giving 60dp, and a zero y gives 50, giving
            // 2500dp.
            float ratio = (float) aspectRatio.getY() / aspectRatio.getX();
            if (ratio == 0) {
                ratio = 50;
            } else if (ratio < 1){
                ratio = 1/ratio;
            } else if (ratio == 1) {
                ratio = 1.2f;
            }
            float topViewHeightValue = 50 * ratio;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgTop.getLayoutParams();
            layoutParams.height = (int) AppUtils.dpToPx(getContext(), topViewHeightValue);
            imgTop.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutFaceParams = (RelativeLayout.LayoutParams) imgFace.getLayoutParams();
            // The face box is 66% of the screen width with a fixed height-to-width factor of
            // 1.458, both rounded to the nearest pixel. A 1080 px screen gives 713 by 1040.
            layoutFaceParams.width = (int) (AppUtils.getScreenWidth(getContext()) * 0.66f + 0.5f);
            layoutFaceParams.height = (int) (layoutFaceParams.width * 1.458f + 0.5f);
            imgFace.setLayoutParams(layoutFaceParams);
        }
    }

    public void setCropType(CropType cropType) {
        this.cropType = cropType;
        // A null crop type leaves the current ratio and view sizes as they are.
        if (this.cropType != null) {
            setAspectRatio(CropType.getAspectRatio(this.cropType));
        }
    }

    public MakeupOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
