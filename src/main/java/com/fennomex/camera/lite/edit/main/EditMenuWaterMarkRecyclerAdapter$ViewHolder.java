/*
 * Declares a watermark row's image views and root layout as ButterKnife fields, which the matching
 * view binding class fills from the layout ids; the no-argument constructor passes null as its
 * view to the base holder.
 */
package com.fennomex.camera.lite.edit.main;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.makeup.internal.view.BaseEasyAdapter;

class EditMenuWaterMarkRecyclerAdapter$ViewHolder extends BaseEasyAdapter.EasyBaseViewHolder {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.imgRemoveMark)
    ImageView imgRemoveMark;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.imgShowEdit)
    ImageView imgShowEdit;

    protected EditMenuWaterMarkRecyclerAdapter$ViewHolder() {
        super(null);
    }

}
