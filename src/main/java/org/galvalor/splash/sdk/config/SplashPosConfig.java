/*
 * Per-position splash ad settings read from the property file "splash_ads_pos.prop" through
 * PropFileConfig. Most getters build a key from the position name plus a fixed suffix and pass a
 * default; the boolean getters treat only the value 1 as true. getPlacement first maps a position
 * to a property key through a fixed table. One process-wide instance is created lazily with
 * double-checked locking.
 */
package org.galvalor.splash.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import org.prop.file.base.PropFileConfig;
import org.shared.pref.helper.PrefHelper;

public class SplashPosConfig extends PropFileConfig {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static SplashPosConfig instance;
    private Context context;
    private PrefHelper prefHelper;

    protected SplashPosConfig(Context context) {
        super(context, "splash_ads_pos.prop");
        this.context = context.getApplicationContext();
        prefHelper = new PrefHelper();
    }

    public static SplashPosConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashPosConfig.class) {
                if (instance == null)
                    instance = new SplashPosConfig(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public String getString(String key) {
        return super.getString(key);
    }

    public String getDeStr(String pos) {
        // E.g. position "M-Splash-S-0021" reads key "M-Splash-S-0021_de_str", with "" when it is
        // absent.
        String key = pos + "_de_str";
        return getString(key, "");
    }

    public int getIntConfig(String pos) {
        String key = pos + "_i";
        // Integer settings default to 1, e.g. a missing "pos_i" returns 1.
        return getInt(key, 1);
    }

    public int getPc(String pos) {
        String key = pos + "_pc";
        return getInt(key, 1);
    }

    public String getStringValue(String pos) {
        String key = pos;
        return getString(key);
    }

    public String getPlacement(String pos) {
        String key = mapPlacementKey(pos);
        // Positions with no mapping yield "" without any property lookup.
        if (TextUtils.isEmpty(key))
            return "";
        return getStringValue(key);
    }

    public int getPriority(String pos) {
        String key = pos + "_priority";
        return getInt(key, 1);
    }

    public String mapPlacementKey(String key) {
        String rKey = "";
        // Only the two listed positions map to a key; every other string maps to "", and a null
        // key throws NullPointerException from the string switch.
        switch (key) {
            case "M-Splash-S-0021":
                rKey = "id.ca.po.s.n.pos";
                break;
            case "M-Splash-Interstitial-0028":
                rKey = "id.ca.po.s.i.pos";
                break;
        }
        return rKey;
    }

    public boolean isMute(String pos) {
        // Mute and break default to true, while banner, icon and preload default to false; any
        // value other than 1 reads as false, e.g. 2 gives false.
        return getInt(pos + "_mute", 1) == 1;
    }

    public boolean isBanner(String pos) {
        return getInt(pos + "_banner", 0) == 1;
    }

    public boolean isIcon(String pos) {
        return getInt(pos + "_icon", 0) == 1;
    }

    public boolean isBreakAllowed(String pos) {
        return getInt(pos + "_break", 1) == 1;
    }

    public boolean isPreload(String pos) {
        return getInt(pos + "_pre", 0) == 1;
    }
}
