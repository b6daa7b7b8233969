// Stand-in for the push SDK's hook the app implements: open a web page, style a notification by its id, open a deep link.
package com.wasp.sdk.push;

import com.wasp.sdk.push.d.c_2;

public interface d_2 {
    void a(String title, String url);

    c_2 a(int notifyId);

    void a(String deepLink);
}
