// Stand-in for Google Mobile Ads MediaView: shows the ad's icon drawable as its media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
