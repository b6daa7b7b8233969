/*
 * A lazily created singleton that holds the message center's configuration. It is built on the
 * application context and initialises the message database the first time it is created. Each
 * setter returns the same instance, so configuration calls can be chained, and each getter returns
 * what was last set, or null when nothing was. open starts the message list screen, and
 * getProcessName reports the name of the current process.
 */
package com.dalrezo.message;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.util.Arrays;
import java.util.List;

/**
 * Configuration and entry point of the message center: the app's main activity, subscribed
 * channels, and the image loader, token listener, analytics and ad loader the app supplies.
 */
public class MessageCenter {
    private static MessageCenter instance;

    /**
     * This holds the application context, so the long-lived singleton does not keep an activity
     * alive.
     */
    private final Context context;
    private Class<? extends Activity> mainActivity;
    /**
     * The list is empty until subscribeChannels is called.
     */
    private List<String> channels = Arrays.asList();
    private MessageImageLoader imageLoader;
    private OnNewTokenListener onNewTokenListener;
    private MessageAnalytics messageAnalytics;
    private AdLoader adLoader;

    public interface OnNewTokenListener {
        void onNewToken(String token);
    }

    private MessageCenter(Context context) {
        this.context = context.getApplicationContext();
        MessageDatabase.init(this.context);
    }

    /**
     * Only the first caller's context builds the instance; contexts passed later are ignored.
     */
    public static synchronized MessageCenter get(Context context) {
        if (instance == null) {
            instance = new MessageCenter(context);
        }
        return instance;
    }

    /** Opens the message list. */
    public static void open(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getProcessName(Context context) {
        // From API 28, the platform returns the process name directly; earlier versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // When no running process matches, the package name is returned, which is also the default
        // process name.
        return context.getPackageName();
    }

    public MessageCenter setMainActivity(Class<? extends Activity> activity) {
        mainActivity = activity;
        return this;
    }

    public Class<? extends Activity> getMainActivity() {
        return mainActivity;
    }

    public MessageCenter subscribeChannels(String... names) {
        // Each call replaces the whole channel list instead of adding to it. Arrays.asList wraps
        // the varargs array in a fixed-size list, so callers of getChannels cannot add or remove
        // channels.
        channels = Arrays.asList(names);
        return this;
    }

    public List<String> getChannels() {
        return channels;
    }

    public MessageCenter setImageLoader(MessageImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public MessageImageLoader getImageLoader() {
        return imageLoader;
    }

    public MessageCenter setOnNewTokenListener(OnNewTokenListener listener) {
        onNewTokenListener = listener;
        return this;
    }

    public OnNewTokenListener getOnNewTokenListener() {
        return onNewTokenListener;
    }

    public MessageCenter setMessageAnalytics(MessageAnalytics analytics) {
        messageAnalytics = analytics;
        return this;
    }

    public MessageAnalytics getMessageAnalytics() {
        return messageAnalytics;
    }

    public MessageCenter setAdLoader(AdLoader loader) {
        adLoader = loader;
        return this;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }
}
