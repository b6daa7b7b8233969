package com.fennomex.camera.lite.tags;

import android.view.View;

/** Tap on a chip: the "add" chip asks the host to pick a tag. */
final class TagClickListener implements View.OnClickListener {
    private final FlowTagAdapter adapter;
    private final FlowTagBean tag;

    TagClickListener(FlowTagAdapter adapter, FlowTagBean tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        FlowTagAdapter.OnAddTagClickListener listener = FlowTagAdapter.getAddTagClickListener(adapter);
        if (tag.isAdd() && listener != null) {
            listener.onAddTagClick();
        }
    }
}
