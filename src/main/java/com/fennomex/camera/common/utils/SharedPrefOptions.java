package com.fennomex.camera.common.utils;

/** How the preference manager serves files: whether opened files are kept for reuse. */
public class SharedPrefOptions {
    private static final SharedPrefOptions DEFAULT = new SharedPrefOptions(true);
    public final boolean cacheFiles;

    public SharedPrefOptions(boolean cacheFiles) {
        this.cacheFiles = cacheFiles;
    }

    public static SharedPrefOptions get() {
        return DEFAULT;
    }
}
