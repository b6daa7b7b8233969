package com.fennomex.camera.lite.home;

/** One home card: type 1 game, 2 collage, 3 tutorial, 4 community. */
public class HomeCardItem {
    public int type;
    public int titleRes;
    public int summaryRes;
    public int imageRes;
    public String imageUrl;
    public int buttonTextRes;
    public boolean showMedal;
    public Runnable onClick;
}
