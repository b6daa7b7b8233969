/*
 * Shows the coin balance as a short toast at most once per UTC day. The last day shown is kept in
 * the same preferences file that holds the balance.
 */
package com.fennomex.camera.lite.credit;

import android.widget.Toast;

import com.fennomex.camera.lite.credit.R;

/** Once a day tells a coin user the balance. */
final class CreditNotice {
    private CreditNotice() {
    }

    static void show() {
        android.content.Context context = FontListAdapter.instance.getContext();
        android.content.SharedPreferences prefs = context.getSharedPreferences("credit_storage", 0);
        // Whole days since the epoch in UTC; for example, 86,400,000 ms falls on day 1. The
        // default of -1 means no notice has been shown yet.
        long day = System.currentTimeMillis() / 86400000L;
        if (prefs.getLong("notice_day", -1) == day) {
            return;
        }
        prefs.edit().putLong("notice_day", day).apply();
        Toast.makeText(context, context.getString(R.string.credit_notice, CreditStorage.instance.getCredit()),
                Toast.LENGTH_SHORT).show();
    }
}
