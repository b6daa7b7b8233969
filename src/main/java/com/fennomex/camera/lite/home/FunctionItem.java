package com.fennomex.camera.lite.home;

import com.fennomex.camera.lite.home.model.HomeItemInfo;

/** One entry of the home function bar (ids: see HomeFunctions). */
public class FunctionItem {
    public int id;
    public int titleRes;
    public HomeItemInfo info;
}
