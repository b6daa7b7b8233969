/*
 * Turns the current search keyword into a new tag when the submit view is clicked and finishes
 * TagPickActivity with it. Keywords containing the reserved "@##@" marker are refused. Otherwise a
 * TagBean is built with 0 and the keyword text and handed to finishWithTagOrDefault.
 */
package com.fennomex.camera.lite.activites;

import android.text.TextUtils;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.l.camera.lite.business.tag.TagBean;
import com.fennomex.camera.lite.utils.ToastUtils;

import kotlin.text.StringsKt;

final class TagSubmitClickListener implements View.OnClickListener {
  final TagPickActivity activity;

  TagSubmitClickListener(TagPickActivity activity) {
      this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
      // TextUtils.isEmpty covers both null and empty text, so the contains check below never
      // receives null.
      if (TextUtils.isEmpty(TagPickActivity.getSearchKeyword(this.activity)))
          return;
      // When the keyword contains "@##@", a warning toast is shown and no tag is created.
      if (StringsKt.contains(TagPickActivity.getSearchKeyword(this.activity), "@##@", false)) {
          ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.tag_format_warning, "@##@"));
          return;
      }
      TagBean tagBean = new TagBean(0, TagPickActivity.getSearchKeyword(this.activity));
      TagPickActivity.finishWithTagOrDefault(this.activity, tagBean, false, 2, null);
  }
}
