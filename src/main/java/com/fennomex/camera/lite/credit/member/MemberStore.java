/*
 * Holds the subscribed flag in memory. It is filled from preferences on the first isSubscribed
 * call and refreshed after every setSubscribed. The other values are read from preferences on each
 * call.
 */
package com.fennomex.camera.lite.credit.member;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.credit.FontListAdapter;

/**
 * Subscription state as the billing client last reported it, kept in the "member_store" preferences.
 * Nothing is subscribed until a purchase is recorded with setSubscribed.
 */
public final class MemberStore {
    public static final Companion companion = new Companion();
    private static final MemberStore INSTANCE = new MemberStore();
    private boolean subscribed;
    /**
     * Stays false until the first refresh; isSubscribed uses it to read preferences only once.
     */
    private boolean loaded;

    private MemberStore() {
    }

    public static final class Companion {
        private Companion() {
        }

        public MemberStore getInstance() {
            return INSTANCE;
        }
    }

    private static SharedPreferences prefs() {
        return FontListAdapter.instance.getContext().getSharedPreferences("member_store", Context.MODE_PRIVATE);
    }

    /** Re-reads the stored purchase and drops it once it has expired. */
    public void refresh() {
        loaded = true;
        SharedPreferences p = prefs();
        long expiry = p.getLong("expiry", 0);
        // Needs both the stored flag and an expiry later than now. An expiry of 0, the default,
        // counts as expired.
        subscribed = p.getBoolean("subscribed", false) && expiry > System.currentTimeMillis();
        // An expired purchase is written back as unsubscribed; the stored expiry is kept.
        if (!subscribed && p.getBoolean("subscribed", false)) {
            p.edit().putBoolean("subscribed", false).apply();
        }
    }

    public void setSubscribed(boolean subscribed, long expiryMillis) {
        prefs().edit().putBoolean("subscribed", subscribed).putLong("expiry", expiryMillis).apply();
        refresh();
    }

    public boolean isSubscribed() {
        if (!loaded) refresh();
        return subscribed;
    }

    public boolean isMemberEnabled() {
        // Defaults to true when the key has never been written.
        return prefs().getBoolean("member_enable", true);
    }

    public int getGuideShownCount() {
        return prefs().getInt("guide_count", 0);
    }

    public void addGuideShown() {
        prefs().edit().putInt("guide_count", getGuideShownCount() + 1).apply();
    }
}
