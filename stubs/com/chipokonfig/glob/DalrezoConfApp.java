// Stand-in for the remote-config SDK used by the dalrezo ad views: nodes backed by local preferences.
package com.chipokonfig.glob;

import android.content.Context;

public class DalrezoConfApp {
    private static final DalrezoConfApp INSTANCE = new DalrezoConfApp();
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DalrezoConfApp get() {
        return INSTANCE;
    }

    public static DalrezoConfNode getNode(Context context, String name) {
        if (appContext == null) {
            init(context);
        }
        return new DalrezoConfNode(appContext, name);
    }

    public DalrezoConfNode getNode1() {
        return new DalrezoConfNode(appContext, "node1");
    }
}
