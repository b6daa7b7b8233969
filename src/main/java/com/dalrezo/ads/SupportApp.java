package com.dalrezo.ads;

import android.app.Application;

import com.chipokonfig.glob.DalrezoConfApp;
import com.dalrezo.message.task.TaskMessage;

/**
 * Starts the ad support library: the config nodes the ad views read, then the message center.
 */
public class SupportApp {
    public static void initialize(Application app) {
        DalrezoConfApp.init(app);
        TaskMessage.init(app);
    }
}
