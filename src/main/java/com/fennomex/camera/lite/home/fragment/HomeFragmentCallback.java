package com.fennomex.camera.lite.home.fragment;

/** What the home activity tells its current fragment. */
public interface HomeFragmentCallback {
    /** True when the fragment handled Back itself. */
    boolean onBackPressed();

    /** The coin balance changed; the home fragments receive it as onCreditChanged. */
    default void onCoinsChanged(int type, int newScore) {
        onCreditChanged(type, newScore);
    }

    default void onCreditChanged(int type, int newScore) {
    }
}
