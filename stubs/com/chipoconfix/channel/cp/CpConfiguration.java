// Stand-in for the ad-matrix SDK's cross-promotion channel setup.
package com.chipoconfix.channel.cp;

import com.nortetro.CrossPromotion;
import com.nortetro.ImageLoader;

public class CpConfiguration {
    public static void initSdk(ImageLoader imageLoader) {
        CrossPromotion.get().setImageLoader(imageLoader);
    }
}
