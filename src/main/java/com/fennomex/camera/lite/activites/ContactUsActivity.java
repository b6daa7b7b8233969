/*
 * Builds its layout in code: a title, a text box and a send button stacked vertically. Send trims
 * the text and ignores it when empty. Otherwise it opens a mailto intent with the title as subject
 * and the text as body, and closes the screen only when that start succeeds.
 */
package com.fennomex.camera.lite.activites;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ToastUtils;

/**
 * Lets the user write to the team: extra_type 0 "contact us", 1 "help us improve". Send hands the
 * text to the mail app.
 */
public class ContactUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 1, or a missing extra, gives the contact title.
        boolean helpUs = getIntent().getIntExtra("extra_type", 0) == 1;
        // 16 dp in pixels, truncated: density 2.625 gives 42.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(getString(helpUs ? R.string.help_us_title : R.string.contact_us_title));
        title.setTextSize(20);
        final EditText text = new EditText(this);
        text.setHint(R.string.contact_us_hint);
        text.setMinLines(5);
        Button send = new Button(this);
        send.setText(R.string.contact_us_send);
        send.setOnClickListener(v -> {
            String body = text.getText().toString().trim();
            // Whitespace-only input trims to empty and does nothing.
            if (TextUtils.isEmpty(body)) return;
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feed_back_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, title.getText())
                    .putExtra(Intent.EXTRA_TEXT, body);
            // With no app to handle mailto, startActivity throws; the toast shows and the screen
            // stays open with the text kept.
            try {
                startActivity(mail);
                finish();
            } catch (Exception e) {
                ToastUtils.showToast(this, R.string.menu_email_not_install);
            }
        });
        root.addView(title);
        root.addView(text);
        root.addView(send);
        setContentView(root);
    }
}
