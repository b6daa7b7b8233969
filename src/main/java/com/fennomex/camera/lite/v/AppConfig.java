/*
 * Keeps one process-wide configuration object, created lazily with double-checked locking on the
 * application context and built from the superclass with the name "app_c_v3.prop". Every getter
 * passes a key and a second value to the inherited a method. The per-key getters add a fixed
 * suffix to the caller's key. getIntervalMillis and the two preload flags clamp out-of-range
 * results before returning them.
 */
package com.fennomex.camera.lite.v;

import android.content.Context;

import org.d.a.a.c_2;

/**
 * 配置
 */

public class AppConfig extends c_2 {

    /**
     * volatile lets the unlocked first null check in getInstance see only a fully constructed
     * instance.
     */
    private static volatile AppConfig INSTANCE;

    private AppConfig(Context context) {
        super(context, "app_c_v3.prop");
    }

    public static AppConfig getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppConfig.class) {
                if (INSTANCE == null) {
                    // The application context is stored rather than the caller's context, so the
                    // singleton never holds on to an activity.
                    INSTANCE = new AppConfig(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public String getDeStr(String key) {
        return a(key + "_de_str", "");
    }

    public int getIValue(String key) {
        return a(key + "_i", 1);
    }

    public int getPcValue(String key) {
        return a(key + "_pc", 1);
    }

    public int getPriority(String key) {
        return a(key + "_priority", 1);
    }

    public boolean isMute(String key) {
        // True only when a returns exactly 1; the second argument here is 1, while isBanner,
        // isIcon and isPre pass 0.
        return a(key + "_mute", 1) == 1;
    }

    public boolean isBanner(String key) {
        return a(key + "_banner", 0) == 1;
    }

    public boolean isIcon(String key) {
        return a(key + "_icon", 0) == 1;
    }

    public boolean isBreak(String key) {
        return a(key + "_break", 1) == 1;
    }

    public boolean isPre(String key) {
        return a(key + "_pre", 0) == 1;
    }

    public long getIntervalMillis() {
        long _intervalTime = a("ho.pr.l.c.i.t", 3600L);
        // Values below 0 or above 86400 are replaced by 3600. Example: 7200 returns 7,200,000 ms,
        // and 100000 returns 3,600,000 ms.
        if (_intervalTime < 0 || _intervalTime > 3600 * 24) _intervalTime = 3600;
        return _intervalTime * 1000L;
    }

    public String getTimeRange() {
        return a("ho.p.l.c.p.t", "08:00:00-20:00:00");
    }

    public boolean isPreloadPnEnabled() {
        int e = a("ho.a.pre.lo.ca.p.n.e", 0);
        // Anything outside 0..1 counts as 0, so only exactly 1 enables the flag.
        if (e < 0 || e > 1) {
            e = 0;
        }
        return e == 1;
    }

    public boolean isPreloadSoEnabled() {
        int e = a("ho.a.pre.lo.ca.s.o.e", 0);
        if (e < 0 || e > 1) {
            e = 0;
        }
        return e == 1;
    }

}
