package com.fennomex.camera.lite.credit;

import android.content.Context;
import android.content.SharedPreferences;

/** The coin balance and the one-time flags, stored in the "credit_storage" preferences. */
public final class CreditStorage {
    public static final CreditStorage instance = new CreditStorage();

    private CreditStorage() {
    }

    private SharedPreferences prefs() {
        return FontListAdapter.instance.getContext().getSharedPreferences("credit_storage", Context.MODE_PRIVATE);
    }

    public boolean hasUsedJustOpen() {
        return prefs().getBoolean("new_user", false);
    }

    public void markNewUser(boolean value) {
        prefs().edit().putBoolean("new_user", value).apply();
    }

    public boolean isInitCoinsGranted() {
        return prefs().getBoolean("init_coins_granted", false);
    }

    public void setInitCoinsGranted(boolean granted) {
        prefs().edit().putBoolean("init_coins_granted", granted).apply();
    }

    public int getCredit() {
        return prefs().getInt("credit", 0);
    }

    /** Adds change (negative to spend); refuses a spend the balance cannot cover. */
    public synchronized boolean deductCredit(int change) {
        int credit = getCredit();
        if (credit + change < 0) {
            return false;
        }
        prefs().edit().putInt("credit", credit + change).apply();
        return true;
    }

    /** Tells the listeners the current balance again (after another screen changed it). */
    public void refresh() {
        int credit = getCredit();
        for (CreditManager.CreditChangeListener l : new java.util.ArrayList<>(CreditManager.getCreditChangeListeners())) {
            l.onCreditChanged(credit, 0, false);
        }
    }
}
