/*
 * Wires up the app's message center at startup. On Android P and later it first gives this process
 * its own WebView data directory. It then configures the shared MessageCenter in one builder
 * chain: the splash activity as main screen, a subscribed channel, a Picasso icon loader, a token
 * listener, analytics and an ad loader for message views. Every analytics callback ends in
 * logEvent, so each message action name becomes a Firebase event of the same name.
 */
package com.dalrezo.message.task;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalrezo.ads.SPConstant;
import com.dalrezo.ads.SupportSplashActivity;
import com.dalrezo.ads.ads.AdMessageView;
import com.dalrezo.message.AdLoader;
import com.dalrezo.message.MessageAnalytics;
import com.dalrezo.message.MessageCenter;
import com.dalrezo.message.MessageImageLoader;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

public class TaskMessage {

    public static void init(final Context context) {
        // A process may set a WebView data directory suffix only before it creates any WebView, so
        // this must run before web content loads. Suffixing by process name keeps processes from
        // sharing one directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// separate WebView data directory per process
            WebView.setDataDirectorySuffix(MessageCenter.getProcessName(context));
        }

        MessageCenter.get(context).setMainActivity(SupportSplashActivity.class)
                .subscribeChannels(SPConstant.MESSAGE_CHANNEL)
                .setImageLoader(new MessageImageLoader() {
                    @Override
                    public void inflateIcon(ImageView icon, String url) {
                        // When the URL fails, the icon shows the drawable named
                        // mes_center_ic_icon_default, found by name at runtime. getIdentifier
                        // gives 0 when that drawable is absent.
                        Picasso.get()
                                .load(url)
                                .error(context.getResources().getIdentifier("mes_center_ic_icon_default", "drawable", context.getPackageName()))
                                .into(icon);
                    }
                })
                .setOnNewTokenListener(new MessageCenter.OnNewTokenListener() {
                    @Override
                    public void onNewToken(String token) {
                        try {
                            // message center token received
                            Log.i("AppHandlerMessage", "New token received");

                            // FirebaseApp.getInstance throws when no default app is initialised.
                            // That exception, and any other, is caught and printed, so token
                            // delivery never crashes here.
                            FirebaseApp.getInstance().getOptions().getGcmSenderId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setMessageAnalytics(new MessageAnalytics() {
                    @Override
                    public void trackMessageReceived(String action) {
                        logEvent(context, action);
                    }

                    @Override
                    public void trackMessageFirstOpened(String action) {
                        logEvent(context, action);
                    }

                    @Override
                    public void trackNotificationOpened(String action) {
                        logEvent(context, action);
                    }

                    @Override
                    public void trackDialogButtonClick(String action) {
                        logEvent(context, action);
                    }

                    @Override
                    public void trackVideoClick(String action) {
                        logEvent(context, action);
                    }
                })
                .setAdLoader(new AdLoader() {
                    @Override
                    public void load(ViewGroup container) {
                        // A null container is ignored. Otherwise earlier views are removed first,
                        // so the container holds exactly one AdMessageView.
                        if (container == null) {
                            return;
                        }
                        try {
                            container.removeAllViews();
                            container.addView(new AdMessageView(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the action string unchanged as the event name, with no parameters. Any exception from
     * Firebase is printed and swallowed, so tracking never interrupts message handling.
     */
    private static void logEvent(Context context, String action) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.logEvent(action, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
