// Stand-in for the update SDK's custom update prompt; returns true when it showed one.
package com.miralor.update;

import android.content.Context;

import com.miralor.data.NoxInfo;

public interface b_2 {
    boolean a(Context context, NoxInfo info);
}
