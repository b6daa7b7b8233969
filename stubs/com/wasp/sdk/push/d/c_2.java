// Stand-in for the push SDK's notification style: a small icon, a label, a channel id and the channel.
package com.wasp.sdk.push.d;

import android.app.NotificationChannel;

public class c_2 {
    public int a;
    public int b;
    public String c;
    public NotificationChannel d;
}
