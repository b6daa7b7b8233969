package com.zalrelin.guide.activity;

import android.content.Context;

/**
 * The home-key watcher under the name the home screen uses (see HomeKeyWatcher).
 */
public class HomeWatcher extends HomeKeyWatcher {
    public HomeWatcher(Context context) {
        super(context);
    }
}
