/*
 * Removes one tag chip when its delete cross is tapped, by passing a fixed index to the adapter's
 * static removeTag.
 */
package com.fennomex.camera.lite.tags;

import android.view.View;

/** The chip's delete cross removes it. */
final class TagDeleteClickListener implements View.OnClickListener {
    private final FlowTagAdapter adapter;
    /**
     * The index is taken when the listener is built and is not read again on tap.
     */
    private final int position;

    TagDeleteClickListener(FlowTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FlowTagAdapter.removeTag(adapter, position);
    }
}
