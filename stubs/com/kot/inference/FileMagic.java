// Stand-in for the cross-promotion SDK of the file tool: available when the remote config sets "file_magic_enable" to 1; it opens "file_magic_url" and, when available, shows a plain placeholder promotion card over the entry.
package com.kot.inference;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dorravio.library.RemoteConfig;

public class FileMagic {
    private static int iconShows;
    private static int entryShows;

    public interface AdListener {
        void onAdShown();
    }

    public static boolean isAvailable() {
        return RemoteConfig.getInt("file_magic_enable", 0) == 1;
    }

    public static void launch(Context context) {
        String url = RemoteConfig.getString("file_magic_url", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void onIconShown() {
        iconShows++;
    }

    public static void onEntryShown() {
        entryShows++;
    }

    /** Puts a placeholder promotion card (title, text, call to action) in the container; a tap goes to the entry under it. */
    public static void showAd(final Activity activity, ViewGroup container, AdListener listener) {
        if (!isAvailable()) {
            return;
        }
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{"File Magic", "Clean up and organise your files", "Open"}) {
            TextView view = new TextView(activity);
            view.setText(text);
            card.addView(view);
        }
        container.addView(card);
        if (listener != null) {
            listener.onAdShown();
        }
    }
}
