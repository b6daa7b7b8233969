package com.fennomex.camera.lite.home.config;

import org.dorravio.library.RemoteConfig;

/** Home screen layout values from remote config. */
public class HomeConfig {
    /** Where the game entry sits in the home store strip. */
    public static int getGamePosition() {
        return RemoteConfig.getInt("home.store.game.position", 2);
    }
}
