package org.galvalor.splash.sdk.setting;

/**
 * Look of the welcome splash (resource ids, 0 for none) and the close hook.
 */
public class SplashConfig {
    public SplashCloseable closeable;
    public int backgroundColorRes;
    public int backgroundRes;
    public int nameRes;
    public int iconRes;
    public int logoRes;
    /** 1 white logo, 2 purple logo, 3 no logo. */
    public int logoStyle;
    public int textureRes;
    public int sloganRes;
    public String sloganText;
}
