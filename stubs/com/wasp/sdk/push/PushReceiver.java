// Stand-in for the push SDK's delivery (FCM in the app): a push arrives as a broadcast to the app, action
// com.wasp.sdk.push.RECEIVE, with extras type (web | link | message), title, body, url, deeplink, icon, button.
// A web push goes to the app's handler's page call, a link push to its deep-link call, a message push to the
// message centre, which stores it.
package com.wasp.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalrezo.message.Message;
import com.dalrezo.message.MessageCenterService;

public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.wasp.sdk.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent push) {
        String type = String.valueOf(push.getStringExtra("type"));
        d_2 handler = WaspPush.getHandler();
        if (type.equals("message")) {
            Message message = new Message();
            message.setTitle(push.getStringExtra("title"));
            message.setBody(push.getStringExtra("body"));
            message.setIcon(push.getStringExtra("icon"));
            message.setDeepLink(push.getStringExtra("deeplink"));
            message.setButton(push.getStringExtra("button"));
            MessageCenterService.onMessageReceived(context, message);
        } else if (handler != null && type.equals("web")) {
            handler.a(push.getStringExtra("title"), push.getStringExtra("url"));
        } else if (handler != null && type.equals("link")) {
            handler.a(push.getStringExtra("deeplink"));
        }
    }
}
