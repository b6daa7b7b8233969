// Stand-in for the StartApp SDK's native request preferences.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
}
