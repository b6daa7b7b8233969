package com.dalrezo.message;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Takes in what the push channel delivers: a new message is stored, counted and announced to an
 * open message list (local broadcast named after this class); a new token goes to the app.
 */
public final class MessageCenterService {
    private MessageCenterService() {
    }

    public static void onMessageReceived(Context context, Message message) {
        MessageCenter center = MessageCenter.get(context);
        if (message.getTime() == 0L) {
            message.setTime(System.currentTimeMillis());
        }
        message.setId(MessageDatabase.getInstance().addMessage(message));
        if (center.getMessageAnalytics() != null) {
            center.getMessageAnalytics().trackMessageReceived("MSC_RECEIVED");
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MessageCenterService.class.getSimpleName()));
    }

    public static void onNewToken(Context context, String token) {
        MessageCenter.OnNewTokenListener listener = MessageCenter.get(context).getOnNewTokenListener();
        if (listener != null) {
            listener.onNewToken(token);
        }
    }
}
