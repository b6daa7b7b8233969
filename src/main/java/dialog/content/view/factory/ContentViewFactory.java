/*
 * Builds dialog content in code as a white, centred, padded vertical LinearLayout. It adds a text
 * view for each non-empty title and message, and a button when a label is given.
 */
package dialog.content.view.factory;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialog.DialogData;

/**
 * Builds a dialog's content from its DialogData: title, message and an action button.
 */
public final class ContentViewFactory {
    /**
     * Set on the button so DialogBaseActivity.bindContentView can find it with findViewById and
     * attach the tap handler.
     */
    public static final int ID_BUTTON = 0x7d1a0001;

    private ContentViewFactory() {
    }

    public static View createContentView(Context context, DialogData data) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        // Converts 20 dp to pixels; at density 2.0 the padding is 40 px on each side.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        for (String text : new String[]{data.title, data.message}) {
            if (!TextUtils.isEmpty(text)) {
                TextView view = new TextView(context);
                view.setText(text);
                view.setTextColor(Color.DKGRAY);
                layout.addView(view);
            }
        }
        // Without a label no button exists, so bindContentView finds nothing to bind.
        if (!TextUtils.isEmpty(data.buttonText)) {
            Button button = new Button(context);
            button.setId(ID_BUTTON);
            button.setText(data.buttonText);
            layout.addView(button);
        }
        return layout;
    }
}
