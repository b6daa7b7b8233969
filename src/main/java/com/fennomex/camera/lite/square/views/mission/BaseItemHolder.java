package com.fennomex.camera.lite.square.views.mission;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A square list row bound to data of type T. */
public abstract class BaseItemHolder<T> extends RecyclerView.ViewHolder {
    public BaseItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setSourcePage(String source, String header);

    public abstract void release();
}
