/*
 * Handles search-box text passed to onTextLimited by the LengthLimitTextWatcher base. Empty text
 * clears the stored search keyword and returns the screen to its idle layout. New non-empty text
 * is stored as the keyword, a searching tip with a spinner is shown, and a delayed message is
 * posted to the activity's handler. The keyword stored here is the one TagSearchCallback compares
 * against, so each new keystroke makes replies for earlier text stale.
 */
package com.fennomex.camera.lite.activites;

import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.R;
import com.fennomex.camera.lite.tags.LengthLimitTextWatcher;
import com.fennomex.camera.lite.widget.ProgressWheel;

import kotlin.jvm.internal.Intrinsics;

public final class TagSearchTextWatcher extends LengthLimitTextWatcher {
  final TagPickActivity activity;

    TagSearchTextWatcher(TagPickActivity tagPickActivity, EditText editText, int limit) {
    super(editText, limit);
      this.activity =tagPickActivity;
  }

  @Override
  public void onTextLimited(String s) {
      Intrinsics.checkParameterIsNotNull(s, "txt");
      if (TagPickActivity.isDebug())
        Log.i("TagPickActivity", "onCreate.TextWatcher.afterLimitTextChanged s = " + s);
      if (s.length() == 0) {
          // Resetting the keyword makes any in-flight reply stale, because TagSearchCallback drops
          // replies whose keyword no longer matches.
          TagPickActivity.setSearchKeyword(this.activity, "");
          ProgressWheel progressWheel = (ProgressWheel) this.activity.findCachedViewById(R.id.search_tip_pw);
          Intrinsics.checkExpressionValueIsNotNull(progressWheel, "search_tip_pw");
          progressWheel.setVisibility(View.GONE);
          RecyclerView recyclerView = (RecyclerView) this.activity.findCachedViewById(R.id.tag_search_result_rv);
          Intrinsics.checkExpressionValueIsNotNull(recyclerView, "tag_search_result_rv");
          recyclerView.setVisibility(View.GONE);
          LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.search_tip_ly);
          Intrinsics.checkExpressionValueIsNotNull(linearLayout, "search_tip_ly");
          linearLayout.setVisibility(View.GONE);
          if (!TagPickActivity.isRecommendShown(this.activity)) {
              linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.tag_recommend_ly);
              Intrinsics.checkExpressionValueIsNotNull(linearLayout, "tag_recommend_ly");
              linearLayout.setVisibility(View.VISIBLE);
          }
          ImageView clearView = (ImageView) this.activity.findCachedViewById(R.id.search_text_clear_iv);
          Intrinsics.checkExpressionValueIsNotNull(clearView, "search_text_clear_iv");
          clearView.setVisibility(View.GONE);
          TextView textView = (TextView) this.activity.findCachedViewById(R.id.tag_search_cancel_tv);
          Intrinsics.checkExpressionValueIsNotNull(textView, "tag_search_cancel_tv");
          // The mission row reappears only if the cancel button is not visible and a mission
          // exists; otherwise its visibility is left unchanged.
          if (textView.getVisibility() != View.VISIBLE && TagPickActivity.getMission(this.activity) != null) {
              RelativeLayout relativeLayout = (RelativeLayout) this.activity.findCachedViewById(R.id.rl_mission);
              Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_mission");
              relativeLayout.setVisibility(View.VISIBLE);
          }
      } else {
          // Text equal to the current keyword, such as a repeated callback with unchanged text,
          // stops here, so no duplicate search is queued and the panel is not reset.
          if (Intrinsics.areEqual(s, TagPickActivity.getSearchKeyword(this.activity)))
              return;
          ImageView imageView = (ImageView) this.activity.findCachedViewById(R.id.search_text_clear_iv);
          Intrinsics.checkExpressionValueIsNotNull(imageView, "search_text_clear_iv");
          imageView.setVisibility(View.VISIBLE);
          RelativeLayout relativeLayout = (RelativeLayout) this.activity.findCachedViewById(R.id.rl_mission);
          Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_mission");
          relativeLayout.setVisibility(View.GONE);
          LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.search_tip_ly);
          Intrinsics.checkExpressionValueIsNotNull(linearLayout, "search_tip_ly");
          linearLayout.setVisibility(View.VISIBLE);
          // While a search runs, the arrow is hidden and the tip row is not clickable;
          // TagSearchCallback turns both back on when tags arrive.
          ImageView imageView1 = (ImageView) this.activity.findCachedViewById(R.id.search_tip_arrow_right);
          Intrinsics.checkExpressionValueIsNotNull(imageView1, "search_tip_arrow_right");
          imageView1.setVisibility(View.GONE);
          linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.search_tip_ly);
          Intrinsics.checkExpressionValueIsNotNull(linearLayout, "search_tip_ly");
          linearLayout.setClickable(false);
          ProgressWheel progressWheel = (ProgressWheel) this.activity.findCachedViewById(R.id.search_tip_pw);
          Intrinsics.checkExpressionValueIsNotNull(progressWheel, "search_tip_pw");
          progressWheel.setVisibility(View.VISIBLE);
          TextView textView = (TextView) this.activity.findCachedViewById(R.id.search_tip_text_tv);
          Intrinsics.checkExpressionValueIsNotNull(textView, "search_tip_text_tv");
          textView.setText(Html.fromHtml(this.activity.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.searching_tip, new Object[] { s })));
          // The message is taken from the handler's pool and tagged what 0, with the text as obj,
          // for the handler to act on after the delay.
          Message message = TagPickActivity.getHandler(this.activity).obtainMessage();
          message.what = 0;
          message.obj = s;
          // The keyword is stored before the message is queued, so a reply for this text already
          // matches when it arrives.
          TagPickActivity.setSearchKeyword(this.activity, s);
          // Removing every pending callback and message first cancels the message queued by the
          // previous keystroke. With the 500 ms delay, typing a, ab and abc within half a second
          // leaves only the abc message to be delivered.
          TagPickActivity.getHandler(this.activity).removeCallbacksAndMessages(null);
          TagPickActivity.getHandler(this.activity).sendMessageDelayed(message, 500L);
      }
  }
}
