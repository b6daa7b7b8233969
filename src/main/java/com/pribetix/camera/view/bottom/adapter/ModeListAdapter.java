package com.pribetix.camera.view.bottom.adapter;

import android.content.Context;

import java.util.List;

/** The mode list of the face-swap camera: the same rows as the photo camera's. */
public class ModeListAdapter extends ModeAdapter {
    public ModeListAdapter(Context context) {
        super(context);
    }

    public void setData(List<ModeData> items) {
        setItems(items);
    }
}
