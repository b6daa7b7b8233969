/*
 * Supplies fixed implementations of the hooks the account code calls into. Each getter returns one
 * static instance created when the class loads, so every caller shares the same objects. Events go
 * to the host's event tracker, login requests open the host's user center page, links open in an
 * external viewer, and images load through Glide. The only mutable state is the shared Settings
 * object.
 */
package org.ellalor.account.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.usercenter.UserCenterActivity;

/** Hooks of the account library into the host app: event log, login page, links, images and settings. */
public final class AccountSdk {
    /**
     * Receives each account event as a numeric id plus a bundle of parameters.
     */
    public interface Logger {
        void log(int eventId, Bundle params);
    }

    public interface LoginHandler {
        void navigate(Context context, int requestCode, String from);
    }

    public interface UrlOpener {
        void openUrl(Context context, String url, Bundle extras);
    }

    public interface ImageLoader {
        void loadImage(Context context, ImageView view, String url, Drawable placeholder);
    }

    public static final class Settings {
        /**
         * setBindScopes stores the caller's array reference as is.
         */
        private int[] bindScopes;

        /** The binding rows the profile offers; null shows all. */
        public int[] getBindScopes() {
            return bindScopes;
        }

        public void setBindScopes(int[] scopes) {
            bindScopes = scopes;
        }
    }

    private static final Logger LOGGER = EventTracker::log;
    private static final Settings SETTINGS = new Settings();
    private static final LoginHandler LOGIN_HANDLER = (context, code, from) -> UserCenterActivity.start(context, from);
    private static final UrlOpener URL_OPENER = (context, url, extras) -> {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires the new-task flag when an activity is started from a context that is
        // not an activity, such as the application context.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    };
    /**
     * dontAnimate shows the loaded image without Glide's fade-in; the placeholder stays until the
     * load completes.
     */
    private static final ImageLoader IMAGE_LOADER = (context, view, url, placeholder) ->
            Glide.with(context).load(url).placeholder(placeholder).dontAnimate().into(view);

    private AccountSdk() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Returns the same instance as getLogger, so both names feed one tracker.
     */
    public static Logger getAnalytics() {
        return LOGGER;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static LoginHandler getLoginHandler() {
        return LOGIN_HANDLER;
    }

    public static UrlOpener getUrlOpener() {
        return URL_OPENER;
    }

    public static ImageLoader getImageLoader() {
        return IMAGE_LOADER;
    }
}
