/*
 * Finishes the tag picker with the tag bound to this row when the row is tapped.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import com.l.camera.lite.business.tag.TagBean;

/** Picks the tapped recommended tag. */
class TagItemClickListener implements View.OnClickListener {
    private final TagBean tag;

    TagItemClickListener(TagPickActivity.MyTagAdapter adapter, TagBean tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the view's context, so the row must be inflated with a
        // TagPickActivity context or the cast fails.
        TagPickActivity.finishWithTag((TagPickActivity) v.getContext(), tag, false);
    }
}
