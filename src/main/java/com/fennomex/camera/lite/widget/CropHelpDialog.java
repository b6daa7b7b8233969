/*
 * Builds its content in code rather than from a layout file. The content is a padded white
 * vertical column holding a title, a message and an OK button aligned to the end, and the button
 * closes the dialog.
 */
package com.fennomex.camera.lite.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/**
 * Explains the smart crop: paint over the subject to keep it, use the eraser to take parts away.
 */
public class CropHelpDialog extends Dialog {

    public CropHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20 dp in pixels, for example 60 px at density 3; the message uses half of it above and
        // below.
        int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.crop_help_title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        TextView message = new TextView(context);
        message.setText(R.string.crop_help_message);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(0, pad / 2, 0, pad / 2);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> dismiss());
        root.addView(title);
        root.addView(message);
        // Gravity is set after addView on the params the button now holds, and it still takes
        // effect because addView keeps that same params object.
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        ((LinearLayout.LayoutParams) ok.getLayoutParams()).gravity = Gravity.END;
        // The view tree is set here, inside onCreate, where Dialog expects its content.
        setContentView(root);
    }
}
